/*
 * Input box with a live character counter: an inflated layout holds an EditText and a count label,
 * and this view watches the EditText's text changes. Each change trims the text, passes it to the
 * optional TextChangeListener and rewrites the label as length over limit, grey within the limit
 * and red beyond it. The limit is 0 until setNumLimit sets it, and background and focus calls are
 * redirected to the inner layout and the EditText.
 */
package brirolin.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res6.R;

/**
 * @ClassName: CountNumImportView
 * @Description: 带计数输入框
 */
public class CountNumImportView extends RelativeLayout implements TextWatcher {

  private EditText  editText;
  private TextView  countNumText;
  /**
   * Maximum trimmed length before the counter turns red; only setNumLimit changes it, so the
   * constructor shows "0/0".
   */
  private int       numLimit;
  private RelativeLayout backgroundLayout;

  private TextChangeListener textChangeListener;

  public CountNumImportView(Context context) {
    super(context);
    initView(context);
  }

  public CountNumImportView(Context context,
                            AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public CountNumImportView(Context context,
                            AttributeSet attrs,
                            int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  private void initView(Context context) {
    View.inflate(context, R.layout.brirolin_count_num_editview, this);
    backgroundLayout = (RelativeLayout) findViewById(R.id.background_rt);
    editText = (EditText) findViewById(R.id.plus_remark_editview);
    countNumText = (TextView) findViewById(R.id.count_num_tv);
    editText.addTextChangedListener(this);
    countNumText.setText("0/" + numLimit);
  }

  public EditText getEditText() {
    return editText;
  }

  public String getText() {
    return editText.getText().toString();
  }

  @Override
  public void onTextChanged(final CharSequence s,
                            int start,
                            int before,
                            int count) {
    if (textChangeListener != null) {
      textChangeListener.onTextChange(s.toString().trim());
    }
    // Counts the trimmed text, so surrounding spaces are left out: "  abc " gives 3, and with a
    // limit of 2 the label shows "3/2" in red.
    int length = s.toString().trim().length();
    if (length >= 0 && length <= numLimit) {
      countNumText.setTextColor(getResources().getColor(R.color.color99));
    }
    if (length > numLimit) {
      countNumText.setTextColor(Color.RED);
    }
    countNumText.setText(length + "/" + numLimit);
  }

  @Override
  public void beforeTextChanged(CharSequence s,
                                int start,
                                int count,
                                int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public boolean requestFocus(int direction,
                              Rect previouslyFocusedRect) {
    // Focus requests on this view go to the EditText, ignoring the direction and the previous
    // rect.
    return editText.requestFocus();
  }

  /**
   * 修改背景色
   * @param color （16进制）
   */
  public void setBackgroundColor(final String color) {
    // Overloads the int version with a color string parsed by Color.parseColor, such as "#FF0000",
    // and paints the inner layout rather than this view; an unparsable string makes parseColor
    // throw IllegalArgumentException.
    backgroundLayout.setBackgroundColor(Color.parseColor(color));
  }

  @Override
  public void setBackgroundResource(int resid) {
    // Applies the resource to the inner background layout instead of to this view.
    backgroundLayout.setBackgroundResource(resid);
  }

  public void setCountNumTvVisibility(boolean isShow) {
    countNumText.setVisibility(isShow ? VISIBLE : GONE);
  }

  public void setCountTxt(float textSize) {
    countNumText.setTextSize(textSize);
  }

  public void setHintText(String text) {
    editText.setHint(text);
  }

  public void setNumLimit(int limint) {
    numLimit = limint;
    countNumText.setText("0/" + numLimit);
  }

  public void setOnTextChangeListener(final TextChangeListener textChangeListener) {
    this.textChangeListener = textChangeListener;
  }

  public void setText(String text) {
    // Null or empty text is ignored, so this method cannot clear the field.
    if (TextUtils.isEmpty(text)) {
      return;
    }
    editText.setText(text);
    // Runs the counter and listener update directly with the new text.
    onTextChanged(text, 0, 0, 0);
  }

  public void setEditStyle(float textsize, int color) {
    editText.setTextColor(color);
    editText.setTextSize(textsize);
  }

  public interface TextChangeListener {

    void onTextChange(String text);
  }
}
