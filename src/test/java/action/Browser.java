package action;

import java.nio.file.Paths;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Starts Debian's Chromium headless through its chromedriver, and gives the file:// URL of the
 * small page that the tests and the example act on.
 */
public final class Browser {

	private Browser() {
	}

	public static WebDriver start() {
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		return new ChromeDriver(new ChromeOptions().setBinary("/usr/bin/chromium").addArguments("--headless", "--no-sandbox", "--disable-gpu",
				"--disable-background-networking", "--disable-component-update", "--disable-sync", "--no-first-run"));
	}

	public static String page() throws Exception {
		return Paths.get(Browser.class.getResource("/page.html").toURI()).toUri().toString();
	}
}
