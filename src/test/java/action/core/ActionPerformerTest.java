/*
 * Runs ActionPerformer against one headless Chromium session and the small test page, and checks
 * each action by what the page shows afterwards: the clicks counter, the out text, field values
 * and inline styles. The static driver starts once before all tests and quits after them. The page
 * is reloaded before each test, so counters and revealed panels start fresh.
 */
package action.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import action.Browser;
import action.configurations.ActionPerformerConfigurations;
import action.core.customexpectedconditions.ExecuteJavascript;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

class ActionPerformerTest {

	private static WebDriver driver;

	@BeforeAll
	static void startBrowser() {
		driver = Browser.start();
	}

	@AfterAll
	static void quitBrowser() {
		driver.quit();
	}

	@BeforeEach
	void openPage() throws Exception {
		driver.get(Browser.page());
	}

	private static String text(String id) {
		return driver.findElement(By.id(id)).getText();
	}

	private static String style(String id) {
		// String.valueOf turns a missing style attribute, which Selenium reports as null, into the
		// text "null", so the contains checks cannot fail with NullPointerException.
		return String.valueOf(driver.findElement(By.id(id)).getAttribute("style"));
	}

	@Test
	void clicksRunThePageHandlers() throws Exception {
		ActionPerformer performer = new ActionPerformer(driver, 5);
		// Each of the three click overloads clicks once, so the counter reads 3.
		performer.click(By.id("count")).click(By.id("count"), "Counter").click("ID=count");
		assertEquals("3", text("clicks"));
		// The Actions click and the JavaScript click add one each, taking the count from 3 to 5.
		performer.actionsClick(By.id("count")).javascriptClick(By.id("count"));
		assertEquals("5", text("clicks"));
		performer.doubleClick("ID=dbl");
		assertEquals("double", text("out"));
	}

	@Test
	void blankExpressionsAreRejected() {
		ActionPerformer performer = new ActionPerformer(driver, 1);
		assertThrows(IllegalArgumentException.class, () -> performer.click(" "));
		assertThrows(IllegalArgumentException.class, () -> performer.actionsClick(""));
		// The cast picks the String overload, so a null expression is rejected the same way as
		// blank text.
		assertThrows(IllegalArgumentException.class, () -> performer.javascriptClick((String) null));
		assertThrows(IllegalArgumentException.class, () -> performer.doubleClick(""));
	}

	@Test
	void namedOverloadsWrapFailuresWithTheName() {
		ActionPerformer performer = new ActionPerformer(driver, 1);
		// The named overloads wrap the lookup failure in an exception whose message holds the
		// given name and whose cause is the original failure.
		Exception click = assertThrows(Exception.class, () -> performer.click(By.id("missing"), "Save"));
		assertEquals("Error while performing Click on Save", click.getMessage());
		assertNotNull(click.getCause());
		Exception javascriptClick = assertThrows(Exception.class, () -> performer.javascriptClick(By.id("missing"), "Save"));
		assertEquals("Error while performing Click on Save", javascriptClick.getMessage());
		Exception enterText = assertThrows(Exception.class, () -> performer.enterText(By.id("missing"), "x", "Name"));
		assertEquals("Error while entering text in field Name", enterText.getMessage());
		assertNotNull(enterText.getCause());
	}

	@Test
	void clickVerifyRepeatPassesOnceTheElementShows() throws Exception {
		ActionPerformer performer = new ActionPerformer(driver, 5);
		performer.clickVerifyRepeat(By.id("reveal"), By.id("panel"), 1);
		driver.get(Browser.page());
		performer.clickVerifyRepeat(By.id("reveal"), By.id("panel"), 1, 0, 0, true);
		// The panel is already visible here, so count is clicked just once and the counter reads
		// 1.
		performer.clickVerifyRepeat(By.id("count"), By.id("panel"), 1, 0, 0);
		assertEquals("1", text("clicks"));
	}

	@Test
	void clickVerifyRepeatRethrowsAfterAttemptsPlusOneClicks() {
		ActionPerformer performer = new ActionPerformer(driver, 1).setScrollOff().setHighlightOff();
		assertThrows(Exception.class, () -> performer.clickVerifyRepeat(By.id("count"), By.id("panel"), 1));
		// With 1 attempt, count is clicked twice before the failure is rethrown: the first click
		// plus one repeat.
		assertEquals("2", text("clicks"));
		assertThrows(Exception.class, () -> performer.clickVerifyRepeat(By.id("count"), By.id("missing"), 1, 0, 0));
		// The overload with the two extra zeros follows the same rule and adds 2 more clicks, for
		// a total of 4.
		assertEquals("4", text("clicks"));
	}

	@Test
	void enterTextAppendsAndClearFieldAndEnterTextReplaces() throws Exception {
		// The name field already holds text, so entering hn appends to it and gives John.
		ActionPerformer performer = new ActionPerformer(driver, 5).enterText("ID=name", "hn");
		assertEquals("John", driver.findElement(By.id("name")).getAttribute("value"));
		performer.clearFieldAndEnterText("ID=name", "Ann");
		assertEquals("Ann", driver.findElement(By.id("name")).getAttribute("value"));
	}

	@Test
	void selectOptionThenVerifyTheFirstSelectedOption() throws Exception {
		ActionPerformer performer = new ActionPerformer(driver, 5).selectOption("ID=color", "Green").verifyFirstSelectedOption("ID=color", "green", false);
		// With the flag false, green matches the option selected as Green; with the flag true, the
		// same check throws AssertionError.
		assertThrows(AssertionError.class, () -> performer.verifyFirstSelectedOption(By.id("color"), "green", true));
	}

	@Test
	void clickIfPresentClicksOrReturnsWithinItsOwnTimeout() {
		// The performer's 30-second default is set high so that the timing check below shows
		// clickIfPresent uses its own timeout.
		ActionPerformer performer = new ActionPerformer(driver, 30).clickIfPresent("ID=count", 5);
		assertEquals("1", text("clicks"));
		long start = System.currentTimeMillis();
		performer.clickIfPresent("ID=missing", 1);
		// A missing element neither throws nor waits for the 30-second default; 15000 ms leaves
		// room above the 1-second timeout.
		assertTrue(System.currentTimeMillis() - start < 15000);
	}

	@Test
	void contextClickAndSelectClicksTheMenuOption() throws Exception {
		new ActionPerformer(driver, 5).contextClickAndSelect("ID=target", "ID=copy");
		assertEquals("copy", text("out"));
	}

	@Test
	void verifyAndAcceptAlert() throws Exception {
		// Clicking alert opens a dialog with the text hello; verifyAlert with false passes and
		// leaves the dialog open for the checks that follow.
		ActionPerformer performer = new ActionPerformer(driver, 5).click(By.id("alert")).verifyAlert("hello", false);
		assertThrows(AssertionError.class, () -> performer.verifyAlert("hello", true));
		performer.acceptAlert();
		assertThrows(NoAlertPresentException.class, () -> driver.switchTo().alert());
	}

	@Test
	void presenceAndVisibilityChecks() throws Exception {
		// panel passes the presence check even though it is hidden, as the visibility check below
		// shows.
		ActionPerformer performer = new ActionPerformer(driver, 1).verifyElementIsPresent(By.id("panel"));
		assertTrue(performer.verifyElementIsVisible(By.id("count")));
		assertFalse(performer.verifyElementIsVisible(By.id("panel")));
		assertEquals("count", performer.getVisibleElement(By.id("count")).getAttribute("id"));
		assertEquals("name", performer.getVisibleElement("ID=name", 1).getAttribute("id"));
	}

	@Test
	void scrollToElementAndHighlight() throws Exception {
		ActionPerformer performer = new ActionPerformer(driver, 5).scrollToElement("ID=far");
		// executeScript may return a Long or a Double, so the scroll offset is read through
		// Number.
		assertTrue(((Number) ((JavascriptExecutor) driver).executeScript("return window.scrollY;")).longValue() > 0);
		assertFalse(style("far").contains("red"));
		performer.scrollToElementAndHighlight(By.id("far"));
		assertTrue(style("far").contains("border: 2px solid red"));
	}

	@Test
	void highlightIsOnByDefaultAndCanBeSwitchedOff() throws Exception {
		ActionPerformer performer = new ActionPerformer(driver, 5).click(By.id("count"));
		assertTrue(style("count").contains("red"));
		performer.setHighlightOff().click(By.id("reveal"));
		assertFalse(style("reveal").contains("red"));
		// The configuration set after setHighlightOn wins, so the double click below leaves dbl
		// without a red border.
		performer.setHighlightOn().setConfig(new ActionPerformerConfigurations(false, false));
		performer.doubleClick(By.id("dbl"));
		assertFalse(style("dbl").contains("red"));
	}

	@Test
	void executeJavascriptRunsItsScriptWithItsArguments() {
		// The extra arguments reach the script as arguments[0] and arguments[1], so the text of
		// out becomes done.
		new WebDriverWait(driver, 5).until(new ExecuteJavascript(driver, "document.getElementById(arguments[0]).textContent = arguments[1];", "out", "done"));
		assertEquals("done", text("out"));
	}
}
