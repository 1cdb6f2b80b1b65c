/*
 * Text view that draws in an extra-bold font and passes its text through UnicodeConverter.convert.
 * This applies both to text inflated from layout and to text set later through setMyanmarText.
 */
package com.selsator.caremetelemedicine.custom_control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lib.myanmar.text.convert.UnicodeConverter;
import lib.app.core.util.TypefaceUtil;

public class MyanBoldTextView extends AppCompatTextView {
    public MyanBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface typeface =TypefaceUtil.load( "gilroy_extrabold.otf",  context);
        this.setTypeface(typeface, Typeface.BOLD);

        // Converts whatever text the layout supplied at inflation, once, before any caller can set
        // text.
        String myanmarText = UnicodeConverter.convert(this.getText().toString());
        this.setText(myanmarText);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    public void setMyanmarText(final String s) {
        Typeface typeface = TypefaceUtil.load( "gilroy_extrabold.otf",  null);
        this.setTypeface(typeface, Typeface.BOLD);

        // The text change is posted to the view's message queue, so it lands after this call
        // returns and getText read right away still shows the old text. The typeface change above
        // takes effect at once.
        this.post(new Runnable() {
            @Override
            public void run() {
                // Null and empty input both show a single dash rather than blank text.
                if (s !=null){
                    if (!s.isEmpty()){
                        String myanmarText = UnicodeConverter.convert(s);
                        MyanBoldTextView.this.setText(myanmarText);
                    }
                    else {
                        setText("-");
                    }
                }else {
                    setText("-");
                }
            }
        });
    }
}
