/*
 * Sends and checks codes the same way as its parent, but initText lets the parent run first and
 * then overwrites the label with two colored text spans.
 */
package modulebase.ui.view.down;

import android.content.Context;
import android.util.AttributeSet;

import lib.common.util.text.format.SpanUtil;

//验证码 请求获得
public class VerificationCodeVoiceView extends VerificationCodeView {

    public VerificationCodeVoiceView(Context context) {
        super(context);
    }

    public VerificationCodeVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initText() {
        super.initText();
        setText(SpanUtil.getColorSpanned(new String[]{"#0893FF", "#ff0000"},
                new String[]{"收不到验正码,", "免费获取语音验证码"}));
    }
}
