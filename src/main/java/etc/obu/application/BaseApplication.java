/*
 * An Application subclass that keeps a name string and a list that activities are appended to. No
 * code here removes entries from the list.
 */
package etc.obu.application;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用基类：名称与打开过的界面列表
 */
public class BaseApplication extends Application {

	private String mName = "";
	private List<Activity> mActivityList = new LinkedList<Activity>();

	public void setName(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	/**
	 * 加入到任务列表
	 */
	public void addActivity(Activity activity) {
		// Duplicates are allowed, and each activity stays referenced by the list.
		mActivityList.add(activity);
	}
}
