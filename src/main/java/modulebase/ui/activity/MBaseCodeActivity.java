/*
 * Shows the arg0 content as a large barcode with its text beneath, both turned 90 degrees; tapping
 * the barcode closes the screen. The text image comes from drawing an off-screen TextView into its
 * drawing cache.
 */
package modulebase.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.BarcodeHelper;
import app.image.BitmapUtil;
import app.util.AppInfo;
import app.base.SimpleClickActivity;

import com.lorleren.pat.R;

// 条码
public class MBaseCodeActivity extends SimpleClickActivity {
    ImageView codeImage;
    ImageView codeTextImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_code);
        codeImage = (ImageView) findViewById(R.id.code_iv);
        codeTextImage = (ImageView) findViewById(R.id.code_context_tv);
        codeImage.setOnClickListener(this);

        String content = getStringExtra("arg0");

        // Width is the screen width plus 50, and height is half of that; a 1080-pixel screen gives
        // a 1130 by 565 barcode before rotation.
        int width = (int) AppInfo.getInstance().getScreenWidth() + 50;
        int height = width / 2;
        Bitmap bitmap = BarcodeHelper.createBarcode(this, content, width, height, false);
        Bitmap bitmap1 = BitmapUtil.rotateBitmap(bitmap, 90);
        //显示条形码
        codeImage.setImageBitmap(bitmap1);

        // The text is size 16 in TextView's default unit, sp, inside a box of 100 by 30 dp
        // converted to pixels.
        Bitmap bitmap2 = createTextBitmap(content, 16f, (int) AppInfo.getInstance().dpToPx(100), (int) AppInfo.getInstance().dpToPx(30), this);
        Bitmap textBitmap = BitmapUtil.rotateBitmap(bitmap2, 90);
        //显示条形码下的文字
        codeTextImage.setImageBitmap(textBitmap);
    }

    protected static Bitmap createTextBitmap(String text, float textSize, int w, int h, Context mContext) {
        TextView textview = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutParams);
        textview.setText(text);
        // setHeight and setWidth fix the view's size, so measuring with the UNSPECIFIED specs
        // below still yields w by h.
        textview.setHeight(h);
        textview.setGravity(Gravity.CENTER);
        textview.setWidth(w);
        textview.setDrawingCacheEnabled(true);
        textview.setTextColor(Color.BLACK);
        textview.setTextSize(textSize);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED);
        textview.measure(widthSpec, heightSpec);
        // Layout must follow measure so the view has bounds to draw into the cache.
        textview.layout(0, 0, textview.getMeasuredWidth(), textview
                .getMeasuredHeight());
        // buildDrawingCache renders the laid-out view, and getDrawingCache returns that rendering
        // as the result.
        textview.buildDrawingCache();
        Bitmap bitmap = textview.getDrawingCache();

        return bitmap;
    }

    @Override
    protected void onItemClick(int id) {
        // Only the barcode image has this listener, so any click closes the screen.
        finish();
    }
}
