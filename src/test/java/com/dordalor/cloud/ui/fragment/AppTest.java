/*
 * Robolectric end-to-end tests that run BrowserActivity against a local HTTP server backed by
 * CloudServer over a temporary folder. Before each test the folder tree is written, the server
 * starts on a free loopback port, and a matching account is stored so the activity opens signed
 * in. The app's background threads are real, so waitFor alternates main-looper idling with short
 * sleeps. Holding serverGate stalls every request inside the server.
 */
package com.dordalor.cloud.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.*;

import com.dordalor.cloud.R;
import com.dordalor.cloud.cameraupload.CameraUploadService;
import com.dordalor.cloud.ui.activity.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.locks.*;
import java.util.function.BooleanSupplier;

import server.CloudServer;

/** Signed in to the server stand-in over libraries docs, secret (password pw). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final ReentrantLock serverGate = new ReentrantLock();
	HttpServer server;
	BrowserActivity activity;
	SettingsPreferenceFragment settings;

	@Before
	public void serve() throws Exception {
		// Each listed path is created holding the text "pw".
		for (String file : "docs/a docs/c secret/s secret.password starred".split(" ")) {
			write(file, "pw");
		}
		CloudServer cloud = new CloudServer(folder.getRoot(), "t0k");
		// Port 0 picks a free port, which is read back below for the account's server URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Lock then unlock makes each request wait while a test holds the gate.
			serverGate.lock();
			serverGate.unlock();
			cloud.handle(exchange);
		});
		server.start();
		// The stored token is the same string passed to CloudServer.
		RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit().putString("email", "me@x.org")
			.putString("server", "http://127.0.0.1:" + server.getAddress().getPort()).putString("token", "t0k").commit();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	void write(String path, String text) throws Exception {
		new File(folder.getRoot(), path).getParentFile().mkdirs();
		Files.write(new File(folder.getRoot(), path).toPath(), text.getBytes());
	}

	void start() {
		activity = Robolectric.setupActivity(BrowserActivity.class);
		// Two rows means the library list has loaded.
		waitFor(() -> count(0) == 2);
	}

	ListFragment tab(int position) {
		// Pages are found by the tag FragmentPagerAdapter gives them: pager id and position.
		return (ListFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	int count(int tab) {
		// A tab without an adapter counts as empty.
		return tab(tab).getListAdapter() == null ? 0 : tab(tab).getListAdapter().getCount();
	}

	String row(int position) {
		// Goes through getView, so download percentages are included.
		return ((TextView) tab(0).getListAdapter().getView(position, null, null)).getText().toString();
	}

	void tap(int position) {
		tab(0).getListView().performItemClick(null, position, position);
		// A true condition still idles once, letting posted work run.
		waitFor(() -> true);
	}

	void pull(int tab) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			// y is the action times 300: DOWN at 0, MOVE at 600, UP at 300, so the release is 300
			// below the start, past the 100 threshold.
			tab(tab).getListView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action * 300, 0));
		}
	}

	static void click(int button, String password) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (password != null) {
			((EditText) dialog.findViewById(android.R.id.edit)).setText(password);
		}
		dialog.getButton(button).performClick();
		waitFor(() -> true);
	}

	static void waitFor(BooleanSupplier done) {
		// Runs at least once, then up to 500 rounds of one simulated second and a 10 ms real pause
		// while the condition is false.
		for (int i = 0; i == 0 || i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			LockSupport.parkNanos(10_000_000);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void pullsReloadBothTabsAndSwipingRemembersTheTabAndHidesUp() throws Exception {
		start();
		write("music/m", "m");
		write("starred", "docs/a\nmusic/m");
		pull(0);
		pull(1);
		// Three libraries and two starred lines show that both pulls refetched.
		waitFor(() -> count(0) == 3 && count(1) == 2);
		tap(0);
		assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
		waitFor(() -> true);
		// The page listener is expected to record page 1 and hide Up.
		assertEquals(1, ((TabsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).currentPosition);
		assertEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
	}

	@Test
	public void progressOfTheOpenFolderShowsEverySecond() {
		start();
		tap(0);
		waitFor(() -> count(0) == 2);
		// While the gate is held, every transfer below stalls in the server.
		serverGate.lock();
		tap(0);
		// Rows 0 and 1 inside docs are files, so both taps start downloads.
		tap(1);
		activity.getTransferService().addUploadTask("docs", "/", new File(folder.getRoot(), "starred"));
		waitFor(() -> true);
		// Captured while blocked; the upload may already count bytes written before the server
		// reads them, hence the digit pattern.
		String progress = activity.getActionBar().getSubtitle() + ", " + row(1);
		serverGate.unlock();
		assertTrue(progress.matches("Downloading 2 files, 0 bytes  Uploading 1 files, \\d bytes, c  0%"));
		// A null subtitle means no unfinished transfers remain.
		waitFor(() -> activity.getActionBar().getSubtitle() == null);
		assertEquals("c  100%", row(1));
	}

	@Test
	public void encryptedLibraryOpensWithItsPasswordAndAsksForItWhenTheServerRefuses() throws Exception {
		start();
		// Tapping secret, row 1, opens the password dialog.
		tap(1);
		click(AlertDialog.BUTTON_POSITIVE, "wrong");
		Thread.sleep(300);
		// A refused password leaves the browser at the library list.
		tap(1);
		assertNull(activity.getCurrentRepoID());
		click(AlertDialog.BUTTON_POSITIVE, "pw");
		waitFor(() -> row(0).equals("s"));
		// Restarting gives a new port and stored URL, and the server is expected to ask for the
		// password again.
		stop();
		serve();
		write("secret/t", "t");
		pull(0);
		// The refresh's 403 opens a new password dialog.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
		click(AlertDialog.BUTTON_POSITIVE, "pw");
		waitFor(() -> count(0) == 2);
	}

	/**
	 * Clicks a preference by key, then a button of the dialog it opened.
	 */
	void click(String key, int button) {
		settings.findPreference(key).performClick(settings.getPreferenceScreen());
		click(button, null);
	}

	@Test
	public void settingsTurnCameraUploadOffClearTheCacheAndSignOut() throws Exception {
		start();
		// Camera upload on, with a library and this server's account recorded.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("camera_upload", true)
			.putString("camera_upload_repo_name", "docs").putString("camera_upload_account_email", "me@x.org")
			.putString("camera_upload_account_server", activity.getDataManager().getCurrentAccount().server).commit();
		Intent intent = shadowOf(activity).getOptionsMenu().getItem(0).getIntent();
		settings = (SettingsPreferenceFragment) Robolectric.buildActivity(SettingsActivity.class, intent).setup().get()
			.getFragmentManager().findFragmentById(android.R.id.content);
		// The library-not-found broadcast should turn camera upload off, forget the library, hide
		// Wi-Fi-only and toast.
		Intent broadcast = new Intent(CameraUploadService.BROADCAST_ACTION).putExtra("type", "cameraUploadLibarayNotFound");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast);
		waitFor(() -> true);
		assertFalse(settings.cameraUpload.isChecked());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("camera_upload_repo_name"));
		assertNull(settings.findPreference("camera_upload_wifi_only"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Camera-upload library not found"));

		File cache = settings.mActivity.getCacheDir();
		// A subfolder shows that clearing recurses.
		new File(cache, "docs").mkdir();
		click("clean_cache", AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> "The cache was cleared".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Cache cleared", settings.cleanPrefs.getSummary());
		assertEquals(0, cache.list().length);
		// A plain file in place of the cache directory makes clearing fail.
		cache.delete();
		cache.createNewFile();
		click("clean_cache", AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> "The cache could not be cleared".equals(ShadowToast.getTextOfLatestToast()));

		click("sign_out", AlertDialog.BUTTON_NEGATIVE);
		assertNotNull(activity.getDataManager().getCurrentAccount());
		// Confirming removes the token, stops a service, opens the accounts list and finishes the
		// settings screen.
		click("sign_out", AlertDialog.BUTTON_POSITIVE);
		assertNull(activity.getDataManager().getCurrentAccount());
		assertNotNull(shadowOf(settings.mActivity).getNextStoppedService());
		assertEquals(AccountsActivity.class.getName(), shadowOf(settings.mActivity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.mActivity.isFinishing());
	}
}
