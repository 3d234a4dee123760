/*
 * A password field built from a layout: an edit box whose text stays masked until the check box
 * beside it is ticked. The hint is read from the android:hint attribute in XML. Callers read the
 * trimmed text, or reach the edit box itself to set or inspect it.
 */
package com.seldevo.chiyu.view;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.seldevo.chiyu.R;

/**
 * 密码输入框: 输入框和"显示密码"勾选框
 */
public class CustomPwdInputBox extends LinearLayout {
    private EditText etPwd;

    public CustomPwdInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot adds the inflated views to this box. The casts below need the first child
        // to be the EditText and the second the CheckBox.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_pwd_input_box, this, true);
        etPwd = (EditText) getChildAt(0);
        // Reads the raw android:hint value from the XML attributes. Without attributes the hint is
        // set to null.
        etPwd.setHint(attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
        ((CheckBox) getChildAt(1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When ticked, the text shows plainly. When unticked, it is masked again.
                etPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
            }
        });
    }

    public String getText() {
        // Leading and trailing spaces are dropped, so a password made only of spaces reads as
        // empty.
        return etPwd.getText().toString().trim();
    }

    public EditText getInputBox() {
        return etPwd;
    }
}
