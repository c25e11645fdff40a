/*
 * A TextView that colours keywords by rewriting its text as HTML font tags. From XML,
 * pipe-separated color_texts and color_arrays attributes are paired by index and applied once at
 * construction. At runtime, highlight colours every occurrence that has the same casing as the
 * first case-insensitive match of one key. The setText override keeps sourceText equal to the
 * plain text last set, so each pass starts from the current display.
 */
package com.ralrobex.filemanager.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralrobex.filemanager.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 快速高亮关键词
 */
public class ColorTextView extends AppCompatTextView {

    /**
     * The number of text/colour pairs used; extra entries in the longer list are ignored, e.g.
     * three texts and two colours give two pairs.
     */
    public int matchCount;
    public String sourceText;

    public List<String> texts = new ArrayList<>();
    public List<String> colors = new ArrayList<>();

    /**
     * This constructor reads no attributes, so no XML pairs are applied.
     */
    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorTextView, 0, 0);
        String texts = typedArray.getString(R.styleable.ColorTextView_color_texts);
        String colors = typedArray.getString(R.styleable.ColorTextView_color_arrays);
        typedArray.recycle();
        initColorPairs(texts, colors);
        applyColors();
    }

    /**
     * Pairs are applied in list order, each replacing every occurrence of its text in the string
     * already rewritten by earlier pairs.
     */
    private void applyColors() {
        try {
            if (!TextUtils.isEmpty(sourceText)) {
                for (int i = 0; i < matchCount; i++) {
                    sourceText = sourceText.replace(texts.get(i), buildColorTag(colors.get(i), texts.get(i)));
                }
            }
            if (!TextUtils.isEmpty(sourceText)) {
                // Html.fromHtml turns the tags into spans; the setText override then stores the
                // plain text, without tags, back in sourceText.
                setText(Html.fromHtml(sourceText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * colorVal is inserted as given, so it must be a value the font tag accepts, such as
     * "#FF0000".
     */
    public String buildColorTag(String colorVal, String text) {
        return "<font color=\"" + colorVal + "\">" + text + "</font>";
    }

    /**
     * texts and colors are split by "|" eg: texts="key1|key2|key3"  colors="#FF0000|#FF00FF|#0000FF"
     */
    private void initColorPairs(String texts, String colors) {
        try {
            if (!TextUtils.isEmpty(texts)) {
                // The pipe is escaped because split takes a regex, e.g. "key1|key2" gives two
                // entries and "a||b" gives an empty middle entry.
                String[] textsArr = texts.split("\\|");
                for (int i = 0; i < textsArr.length; i++) {
                    this.texts.add(textsArr[i]);
                }
            }
            if (!TextUtils.isEmpty(colors)) {
                String[] colorsArr = colors.split("\\|");
                for (int i = 0; i < colorsArr.length; i++) {
                    this.colors.add(colorsArr[i]);
                }
            }
            // Fields are filled here rather than by field initializers because the TextView
            // constructor has already called the setText override.
            matchCount = Math.min(this.colors.size(), this.texts.size());
            sourceText = getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ColorTextView highlight(String key, String color) {
        try {
            // Reading the displayed text as plain text drops earlier spans, so a second highlight
            // call replaces the colours from the first instead of adding to them.
            sourceText = getText().toString();
            if (!TextUtils.isEmpty(sourceText)) {
                // If key is absent, indexOf gives -1 and subSequence throws; the catch logs it and
                // the displayed text stays as it was.
                String matcheKey = matchIgnoreCase(sourceText, key);
                sourceText = sourceText.replace(matcheKey, buildColorTag(color, matcheKey));
            }
            if (!TextUtils.isEmpty(sourceText)) {
                setText(Html.fromHtml(sourceText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @NotNull
    private String matchIgnoreCase(String target, String key) {
        // Returns the matched substring in the target's own casing, e.g. key "abc" in "Find ABC
        // here" gives "ABC", so the replace keeps that casing.
        int pos = target.toLowerCase().indexOf(key.toLowerCase());
        return target.subSequence(pos, key.length() + pos).toString();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        sourceText = text == null ? "" : text.toString();
    }
}
