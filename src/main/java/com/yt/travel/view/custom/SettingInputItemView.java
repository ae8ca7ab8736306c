/*
 * Settings row that pairs a label with a text field and a clear button, or shows a select text in
 * the field's place. Attributes read in the constructor set the label, password input, hint, and
 * whether the clear button follows the text. onFinishInflate then attaches the clear handler and,
 * when watching, the text watcher and focus listener that show or hide the button.
 */
package com.yt.travel.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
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

public class SettingInputItemView extends LinearLayout {

	private Context context;
	private boolean watchInput = true;
	private TextView selectText;
	private EditText inputText;
	ImageButton clearButton;
	/**
	 * Built with the field initializers, before the constructor body runs, so it already exists
	 * when onFinishInflate attaches it.
	 */
	private TextWatcher textWatcher = new InputItemTextWatcher(this);

	public SettingInputItemView(Context context) {
		this(context, null);
		this.context = context;
	}

	public SettingInputItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.setting_input_item,
				this, true);

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				ResourceIds.settingInputItemViewAttrs);

		int len = typedArray.getIndexCount();
		for (int i = 0; i < len; i++) {
			int attr = typedArray.getIndex(i);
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
				// Falls through to case 3: turning off watching also replaces the field with the
				// select text.
				watchInput = false;
			case 3:
				this.getInputText().setVisibility(View.GONE);
				this.getSelectText().setVisibility(View.VISIBLE);
				break;
			case 4:
				// The same hint goes on both the field and the select text, so whichever one is
				// shown carries it.
				this.getInputText().setHint(typedArray.getString(attr));
				this.getSelectText().setHint(typedArray.getString(attr));
				break;
			default:
				break;
			}
		}
		typedArray.recycle();
	}

	private TextView getSelectText() {
		if (selectText==null) {
			selectText = (TextView) this.findViewById(R.id.selectText);
		}
		return selectText;
	}

	/**
	 * Looked up once and cached; the clear listener, focus listener and getInputValue all go
	 * through here.
	 */
	public final EditText getInputText() {
		if (inputText==null) {
			inputText = (EditText) this.findViewById(R.id.inputText);
		}
		return inputText;
	}

	public final String getInputValue() {
		return this.getInputText().getText().toString();
	}

	@Override
	protected void onFinishInflate() {
		clearButton = (ImageButton) this.findViewById(R.id.clearBtn);
		clearButton.setOnClickListener( new InputItemClearClickListener(this) );

		// Without watching, no text or focus change shows or hides the clear button; it stays as
		// the layout left it.
		if (watchInput) {
			this.getInputText().addTextChangedListener(textWatcher);
			this.getInputText().setOnFocusChangeListener( new InputItemFocusListener(this) );
		}

		super.onFinishInflate();
	}

}
