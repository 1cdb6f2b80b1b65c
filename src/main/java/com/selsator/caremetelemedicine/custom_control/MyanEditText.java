/*
 * Edit field that converts its layout hint with UnicodeConverter.convert and converts text set
 * through setMyanmarText. On read it returns Unicode, running UnicodeConverter.toUnicode only when
 * ZawgyiDetector flags the typed text.
 */
package com.selsator.caremetelemedicine.custom_control;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import lib.myanmar.text.convert.UnicodeConverter;
import lib.app.core.util.ZawgyiDetector;

public class MyanEditText extends AppCompatEditText {

    public MyanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only a hint present at inflation is converted; a hint set later is shown as given.
        if( this.getHint() !=null){
            String myanmarHint = UnicodeConverter.convert(this.getHint().toString());
            this.setHint(myanmarHint);
        }
    }


    public String getMyanmarText() {
        String text = this.getText().toString();
        String result;
        if (ZawgyiDetector.isZawgyi(getText().toString())) {
            result = UnicodeConverter.toUnicode(text);
        } else {
            result = text;
        }
        return result;
    }

    public void setMyanmarText(String myanmarText) {
        // Null or empty input leaves the current text in place rather than clearing it.
        if ( !TextUtils.isEmpty(myanmarText) ) {
            String unicodeText = UnicodeConverter.convert(myanmarText);
            this.setText(unicodeText);
        }
    }

}
