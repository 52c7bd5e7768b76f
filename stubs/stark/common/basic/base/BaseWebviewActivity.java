/* Stand-in for the stark framework's web page screen (not served): open(context, url, title) shows
 * the page in a WebView under its title. */
package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BaseWebviewActivity extends AppCompatActivity {
  public static final String EXTRA_URL = "url";
  public static final String EXTRA_TITLE = "title";

  public static void open(Context context, String url, String title) {
    Intent intent = new Intent(context, BaseWebviewActivity.class);
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent.putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText(getIntent().getStringExtra(EXTRA_TITLE));
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    int padding = (int) (12 * getResources().getDisplayMetrics().density);
    title.setPadding(padding, padding, padding, padding);
    root.addView(title);
    WebView webView = new WebView(this);
    webView.setWebViewClient(new WebViewClient());
    root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    setContentView(root);
    webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
  }
}
