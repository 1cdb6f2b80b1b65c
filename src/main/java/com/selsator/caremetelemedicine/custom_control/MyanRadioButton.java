/*
 * Radio button with convert-on-write and detect-on-read handling. setMyanmarText applies a bold
 * font and UnicodeConverter.convert, and getMyanmarText returns the label as Unicode.
 */
package com.selsator.caremetelemedicine.custom_control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import lib.myanmar.text.convert.UnicodeConverter;
import lib.app.core.util.TypefaceUtil;
import lib.app.core.util.ZawgyiDetector;

public class MyanRadioButton extends AppCompatRadioButton {

    public MyanRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The inflated label goes through setMyanmarText so the font and conversion apply from the
        // start.
        String myanmarText = this.getText().toString();
        setMyanmarText(myanmarText);
    }

    public String getMyanmarText() {

        String text = getText().toString();
        String result;
        // Text that ZawgyiDetector does not flag is returned unchanged.
        if (ZawgyiDetector.isZawgyi(text)) {
            result = UnicodeConverter.toUnicode(text);
        } else {
            result = text;
        }
        return result;
    }

    public void setMyanmarText(String myanmarText) {

        Typeface typeface = TypefaceUtil.load( "CJ_BOLD.ttf",  null);
        this.setTypeface(typeface);

        String unicodeText = UnicodeConverter.convert(myanmarText);
        this.setText(unicodeText);
    }

}
