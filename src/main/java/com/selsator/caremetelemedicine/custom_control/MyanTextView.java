package com.selsator.caremetelemedicine.custom_control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lib.myanmar.text.convert.UnicodeConverter;
import lib.app.core.util.TypefaceUtil;

/**
 * Text view that uses the light font and converts its text through UnicodeConverter at inflation
 * and through setMyanmarText.
 */
public class MyanTextView extends AppCompatTextView {

    public MyanTextView(Context context) {
        // Passes null attrs so the font and the conversion apply also to views made in code.
        this(context, null);
    }

    public MyanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Loaded in every constructor, so each view gets the light font.
        Typeface typeface = TypefaceUtil.load("CJ_LIGHT.ttf", context);
        this.setTypeface(typeface);

        // Converts only the text set at inflation; later setText calls are shown unconverted, only
        // setMyanmarText converts.
        String myanmarText = UnicodeConverter.convert(this.getText().toString());
        this.setText(myanmarText);
    }

    public void setMyanmarText(String s) {
        // Null and empty input both show "-" rather than a blank view, as in MyanBoldTextView.
        if (s == null || s.isEmpty()) {
            setText("-");
        } else {
            setText(UnicodeConverter.convert(s));
        }
    }
}
