/*
 * Button whose text, from layout or from setMyanmarText, is converted with
 * UnicodeConverter.convert and drawn in a light font that is loaded again on every call.
 */
package com.selsator.caremetelemedicine.custom_control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import lib.myanmar.text.convert.UnicodeConverter;
import lib.app.core.util.TypefaceUtil;

public class MyanButton extends AppCompatButton {

    public MyanButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Routes the inflated label through setMyanmarText so layout text gets the same font and
        // conversion as text set later.
        String myanmarText = this.getText().toString();
        setMyanmarText(myanmarText);
    }

    public void setMyanmarText(String myanmarText) {

        Typeface typeface = TypefaceUtil.load( "CJ_LIGHT.ttf",  null);
        this.setTypeface(typeface);

        String unicodeText = UnicodeConverter.convert(myanmarText);
        this.setText(unicodeText);
    }
}
