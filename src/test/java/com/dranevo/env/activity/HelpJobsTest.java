/*
 * Drives the help-and-feedback screens under Robolectric against a StandInServer started fresh for
 * each test, then reads what the app posted from the server's records. Robolectric records started
 * activities without launching them, so each test builds a screen, waits for its list, acts on it,
 * and builds the next screen from the captured Intent. The setup order matters: the server's port
 * goes into the vlife.server property before HttpClientConfig and RepositoryService are set up,
 * and the seed user is logged in last. The login and waitFor helpers come from PersonalJobsTest.
 */
package com.dranevo.env.activity;

import static com.dranevo.env.activity.PersonalJobsTest.login;
import static com.dranevo.env.activity.PersonalJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorvator.PublishedActivity;
import com.dranevo.env.R;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Help and feedback as the personal center opens it: the common questions tab, the feedback tab,
 * my feedback list, a feedback's detail and a follow-up question.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

	@Before
	public void server() throws Exception {
		// StandInServer.start(0) returns the port it bound, and 0 lets the system choose a free
		// one. The address can therefore differ from test to test, and it is published here before
		// anything else is configured.
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
		HttpClientConfig.setRelease();
		// The service URL is rebuilt from SERVER_IP after setRelease, and RepositoryService.init
		// comes after it; keep this order when changing the setup.
		HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
		RepositoryService.init();
		// Without this, a toast from an earlier test could be returned by getTextOfLatestToast
		// below.
		ShadowToast.reset();
		// Every test in this class runs with the seed user in MyApplication.user.
		login();
	}

	@After
	public void down() {
		// Each test starts its own server, so this one is stopped before the next test begins.
		StandInServer.stop();
	}

	@Test
	public void commonQuestionsOpenTheirPageAndASearchWithoutHitsShowsNone() {
		HelpAndFeedbackTabActivity help = Robolectric.buildActivity(HelpAndFeedbackTabActivity.class).setup().get();
		CommonProblemActivity faq = Robolectric.buildActivity(CommonProblemActivity.class, currentTab(help)).setup().get();
		ListView list = ((PullToRefreshListView) faq.findViewById(R.id.plistview)).getRefreshableView();
		// The first page has arrived once the adapter holds more rows than the list's header
		// views. Here and below, rows are counted without those headers.
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
		// Position getHeaderViewsCount() is the first real row. The click passes no view, because
		// only the item listener's reaction is checked.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent page = shadowOf(faq).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		// The question with id q1 opens its page under the faq path of the same server address,
		// passed in the url extra.
		assertEquals("http://" + HttpClientConfig.SERVER_IP + "/vlife-api/faq/q1", page.getStringExtra("url"));

		// a search without hits empties the list and shows the empty state
		((EditText) faq.findViewById(R.id.keyword)).setText("火星");
		faq.findViewById(R.id.search).performClick();
		// A search with no hits leaves only the header views. The list's background then comes
		// from the zanwu drawable, which getCreatedFromResId identifies.
		waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount());
		assertEquals(R.drawable.zanwu, shadowOf(faq.findViewById(R.id.plistview).getBackground()).getCreatedFromResId());
	}

	@Test
	public void feedbackIsSentAndListedAsMine() {
		// With ishome set, the tab shown first is the one whose intent builds PublishedActivity
		// below.
		HelpAndFeedbackTabActivity help = Robolectric.buildActivity(HelpAndFeedbackTabActivity.class, new Intent().putExtra("ishome", true)).setup().get();
		PublishedActivity publish = Robolectric.buildActivity(PublishedActivity.class, currentTab(help)).setup().get();
		((EditText) publish.findViewById(R.id.content_et)).setText("收费站排队太久了");
		publish.findViewById(R.id.submit_bt).performClick();
		// Sending is asynchronous, and the form finishes only after the server has answered.
		waitFor(publish::isFinishing);
		assertEquals("感谢您的建议，我们会努力改进！", ShadowToast.getTextOfLatestToast());
		// The feedbacks records start empty in each test, so index 0 is the entry just sent.
		JSONObject sent = StandInServer.records("feedbacks").getJSONObject(0);
		assertEquals("收费站排队太久了", sent.getString("content"));
		assertEquals("1", sent.getString("account_id"));

		// title_left_tv on the tab screen opens the user's own feedback list, which is built from
		// the captured intent.
		help.findViewById(R.id.title_left_tv).performClick();
		Intent mine = shadowOf(help).getNextStartedActivity();
		SuggestListActivity suggest = Robolectric.buildActivity(SuggestListActivity.class, mine).setup().get();
		ListView list = ((PullToRefreshListView) suggest.findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		// Tapping one's own feedback passes its server id as parentId, which the detail screen
		// loads its thread by.
		assertEquals(sent.getString("id"), shadowOf(suggest).getNextStartedActivity().getStringExtra("parentId"));
	}

	@Test
	public void aFeedbacksDetailShowsItsAnswerAndAFollowUpQuestionJoinsIt() {
		// Seeds feedback fb1 of account 1 with an answer in its feedback field, so the detail
		// screen has a thread to show.
		StandInServer.records("feedbacks").add(JSONObject.parseObject("{\"id\":\"fb1\",\"account_id\":\"1\",\"parentId\":\"\",\"content\":\"收费站排队太久了\",\"feedback\":\"已转交收费站\"}"));
		SuggestSubListActivity detail = Robolectric.buildActivity(SuggestSubListActivity.class, new Intent().putExtra("parentId", "fb1")).setup().get();
		ListView list = ((PullToRefreshListView) detail.findViewById(R.id.plistview)).getRefreshableView();
		// Footer views are counted out as well, since the detail list has them.
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// getView renders the first real row, so its answer_tv can be read without scrolling.
		assertEquals("已转交收费站", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.answer_tv)).getText().toString());
		detail.findViewById(R.id.fb_ly).performClick();
		PublishedActivity more = Robolectric.buildActivity(PublishedActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		((EditText) more.findViewById(R.id.content_et)).setText("现在还是排队");
		more.findViewById(R.id.submit_bt).performClick();
		waitFor(more::isFinishing);
		// A new detail screen for fb1 reloads the thread from the server. It waits for exactly two
		// rows: the original and, at header count + 1, the follow-up just sent.
		SuggestSubListActivity again = Robolectric.buildActivity(SuggestSubListActivity.class, new Intent().putExtra("parentId", "fb1")).setup().get();
		ListView thread = ((PullToRefreshListView) again.findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> thread.getAdapter().getCount() - thread.getHeaderViewsCount() - thread.getFooterViewsCount() == 2);
		assertEquals("现在还是排队", ((TextView) thread.getAdapter().getView(thread.getHeaderViewsCount() + 1, null, thread).findViewById(R.id.question_tv)).getText().toString());
	}

	/** Robolectric's TabHost keeps each tab's intent without starting it: the test starts the shown tab's screen. */
	static Intent currentTab(HelpAndFeedbackTabActivity help) {
		// The TabHost's shadow gives the shown tab's spec, and Shadow.extract turns that spec into
		// its shadow, which holds the content intent.
		TabHost.TabSpec spec = shadowOf(help.getTabHost()).getCurrentTabSpec();
		return ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
	}

	@Test
	public void feedbackShorterThanFiveCharactersIsNotSent() {
		// The form is built directly, with origin pc as its only extra, rather than through the
		// tab screen.
		PublishedActivity publish = Robolectric.buildActivity(PublishedActivity.class, new Intent().putExtra("origin", "pc")).setup().get();
		((EditText) publish.findViewById(R.id.content_et)).setText(" 太慢 ");
		publish.findViewById(R.id.submit_bt).performClick();
		// " 太慢 " is 4 characters with its spaces and 2 without, below 5 either way. The refusal is
		// checked with no wait, and nothing is sent.
		assertEquals("请输入5个字以上的建议！", ShadowToast.getTextOfLatestToast());
		assertTrue(StandInServer.records("feedbacks").isEmpty());
	}
}
