package etc.obu.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 界面基类
 */
public class BaseActivity extends Activity {

	/**
	 * 从 from 打开 cls 界面
	 */
	public static void startTo(Activity from, Class<?> cls) {
		from.startActivity(new Intent(from, cls));
	}
}
