/*
 * Handles the choice in a photo-source dialog: item 0 opens a content picker limited to images,
 * and item 1 starts the camera with picker.outputFile as the place to write the photo. Both launch
 * from picker.host, with request code 0 or 1 respectively, so the host's result handling must tell
 * the two apart by that code.
 */
package com.yt.travel.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.yt.travel.util2.CacheDirUtil;
import com.yt.travel.view.custom.ToastUtils;

final class ImagePickDialogListener implements
        DialogInterface.OnClickListener {
    final ImageCaptureHandler picker;

    ImagePickDialogListener(ImageCaptureHandler capturePicker) {
        this.picker = capturePicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                Intent intent = new Intent();
                /* 开启Pictures画面Type设定为image */
                intent.setType("image/*");
                /* 使用Intent.ACTION_GET_CONTENT这个Action */
                intent.setAction(Intent.ACTION_GET_CONTENT);
                /* 取得相片后返回本画面 */
                picker.host.startActivityForResult(intent, 0);
                break;
            case 1:
                // The camera path needs mounted external storage; without it only a toast appears
                // and no activity starts. Any other item index does nothing.
                if (CacheDirUtil.isSdCardMounted()) {
                    // 确保输出路径存在
                    picker.ensureOutputDir();
                    Intent captureIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(picker.outputFile));
                    picker.host.startActivityForResult(captureIntent, 1);
                } else {
                    ToastUtils.show("存储卡不可用！");
                }
                break;
        }
    }
}
