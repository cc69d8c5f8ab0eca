/*
 * STAND-IN: replaces com.mikhaellopez.lazydatepicker.LazyDatePicker (LazyDatePicker library),
 * which no registry serves. Written from the app's calls only, over a LinearLayout holding an
 * android.widget.EditText.
 */
package com.mikhaellopez.lazydatepicker;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A date typed digit by digit and shown as dd/MM/yyyy: the slashes are put in as the digits come.
 * The picker takes every touch itself: a click runs its click listener and then opens the keyboard
 * on the date, so making the picker unclickable locks the date. getDate() is null until eight
 * digits form a real date.
 */
public class LazyDatePicker extends LinearLayout {
    private static final String SHOWN_FORMAT = "dd/MM/yyyy";
    private static final String DIGITS_FORMAT = "ddMMyyyy";

    private final EditText editText;
    private boolean formatting;

    public LazyDatePicker(Context context) {
        this(context, null);
    }

    public LazyDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setHint(SHOWN_FORMAT);
        editText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String shown = withSlashes(digitsOf(s));
                if (!shown.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), shown);
                    formatting = false;
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
    }

    /** The typed date at the start of its day, or null while it is incomplete or not a real date. */
    public Date getDate() {
        String digits = digitsOf(editText.getText());
        if (digits.length() != DIGITS_FORMAT.length()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DIGITS_FORMAT, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(digits);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Shows the date as dd/MM/yyyy; null clears it. */
    public void setDate(Date date) {
        editText.setText(date == null ? "" : new SimpleDateFormat(SHOWN_FORMAT, Locale.US).format(date));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        editText.requestFocus();
        editText.setSelection(editText.length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        return handled;
    }

    /** At most eight digits, others dropped. */
    private static String digitsOf(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < DIGITS_FORMAT.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        return digits.toString();
    }

    /** "1203" -> "12/03", "12032020" -> "12/03/2020". */
    private static String withSlashes(String digits) {
        StringBuilder shown = new StringBuilder(digits);
        if (digits.length() > 4) {
            shown.insert(4, '/');
        }
        if (digits.length() > 2) {
            shown.insert(2, '/');
        }
        return shown.toString();
    }
}
