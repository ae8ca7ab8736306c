/*
 * Settings row with a label and either an editable field or a read-only select text, configured
 * from XML attributes. The constructor inflates the row and applies the attributes.
 * onFinishInflate, which runs after the view is inflated from a layout, wires the clear button and
 * one of two focus behaviours depending on watchInput, which the attributes may have turned off.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.ResourceIds;

public class SettingEditInputItemView extends LinearLayout {
	private Context context;
	/**
	 * Cleared by attribute 2 in the constructor and read later in onFinishInflate.
	 */
	private boolean watchInput = true;
	private TextView selectText;
	private EditText inputText;
	ImageButton clearButton;
	private TextWatcher textWatcher = new ClearButtonWatcher(
			this);

	public SettingEditInputItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.setting_edit_input_item,
				this, true);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				ResourceIds.settingInputItemViewAttrs);

		int len = typedArray.getIndexCount();
		for (int i = 0; i < len; i++) {
			int attr = typedArray.getIndex(i);
			// getIndex yields positions in ResourceIds.settingInputItemViewAttrs, so the cases
			// follow that array's order.
			switch (attr) {
			case 0:
				TextView lableText = (TextView) this
						.findViewById(R.id.inputLable);
				lableText.setText(typedArray.getString(attr));
				break;
			case 1:
				this.getInputText().setInputType(
						InputType.TYPE_TEXT_VARIATION_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
				break;
			case 2:
				// There is no break here: attribute 2 falls into case 3, so it turns off watching
				// and also swaps the field for the select text.
				watchInput = false;
			case 3:
				this.getInputText().setVisibility(View.GONE);
				this.getSelectText().setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
		typedArray.recycle();
	}

	/**
	 * Views are looked up on first use and then cached. This works in the constructor because the
	 * layout is inflated before the attributes are read.
	 */
	private TextView getSelectText() {
		if (selectText==null){
			selectText = (TextView) this.findViewById(R.id.selectText);
		}
		return selectText;
	}

	public final EditText getInputText() {
		if (inputText==null){
			inputText = (EditText) this.findViewById(R.id.inputText);
		}
		return inputText;
	}

	public final void setSelectText(String value) {
		// A null or empty value leaves the current select text unchanged.
		if (!TextUtils.isEmpty(value)) {
			this.getSelectText().setText(value);
		}
	}

	public final String getInputValue() {
		return this.getInputText().getText().toString();
	}

	@Override
	protected void onFinishInflate() {
		clearButton = (ImageButton) this.findViewById(R.id.clearBtn);
		clearButton.setOnClickListener( new ClearTextListener(this) );
		// In watching mode, the clear button appears only when the field has focus and text.
		// Otherwise, focusing just moves the cursor to the end.
		if (watchInput) {
			this.getInputText().addTextChangedListener(textWatcher);
			this.getInputText().setOnFocusChangeListener( new EditItemFocusListener(this) );
		}else{
			this.getInputText().setOnFocusChangeListener( new EditItemCursorFocusListener(this) );
		}

		super.onFinishInflate();
	}
}
