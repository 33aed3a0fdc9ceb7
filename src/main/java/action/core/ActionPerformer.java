/*
 * Wraps a Selenium WebDriver with chainable page actions (clicks, text entry, dropdown selection,
 * alerts, visibility checks and scrolling), and most of them wait on one shared wait object before
 * acting. The usual path is to resolve a locator, wait until the target is found or clickable,
 * scroll and highlight it if the configuration says so, and then poll a custom condition that
 * performs the action. String overloads turn a locator expression into a By through LocatorUtils
 * and delegate to the By form. Overloads that take a readable name log it and wrap a failure in an
 * Exception that carries the name. The wait, driver and configuration are instance state, so
 * changing the timeout or the scroll and highlight flags affects later actions.
 */
package action.core;

import action.configurations.ActionPerformerConfigurations;
import action.core.customexpectedconditions.ActionsClick;
import action.core.customexpectedconditions.ClearFieldAndInputText;
import action.core.customexpectedconditions.Click;
import action.core.customexpectedconditions.ContextClick;
import action.core.customexpectedconditions.DoubleClick;
import action.core.customexpectedconditions.ExecuteJavascriptWithBy;
import action.core.customexpectedconditions.FindClickableElement;
import action.core.customexpectedconditions.FindElement;
import action.core.customexpectedconditions.InputText;
import action.core.customexpectedconditions.JavascriptClick;
import action.core.customexpectedconditions.SelectOption;

import java.text.MessageFormat;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.Wait;
import org.openqa.selenium.support.ui.WebDriverWait;

public class ActionPerformer {

	private static final String EMPTY_LOCATOR_MESSAGE = "locatorExpression - {0} is either null or empty";
	/**
	 * MessageFormat patterns whose placeholders are filled in order with the action label, the By,
	 * the readable name and, in the value form, the entered text or expected message.
	 */
	private static final String LOG_MESSAGE_STRING = "Action - {0}, Locator - {1}, Element Name - {2}";
	private static final String LOG_MESSAGE_STRING_VALUE = "Action - {0}, Locator - {1}, Element Name - {2}, Value - {3}";
	private WebDriver driver;
	/**
	 * Extra tries that clickIfPresent makes after a stale element; with 3 it allows up to four
	 * click attempts.
	 */
	private int maxRetry;
	/**
	 * Seconds between polls of the shared wait.
	 */
	private long pollingInterval;
	/**
	 * Seconds the shared wait keeps polling before it throws TimeoutException.
	 */
	private int timeout;
	/**
	 * Holds the scroll and highlight flags that scrollAndHighlight reads on each action.
	 */
	private ActionPerformerConfigurations config;
	/**
	 * Built once in the constructor and reused by the waiting actions; it keeps the driver it was
	 * built with even if setDriver later replaces the field.
	 */
	private Wait<WebDriver> wait;
	private static final Logger logger = LogManager.getLogger(ActionPerformer.class);

	public ActionPerformer(WebDriver driver) {
		System.out.println("[ActionPerformer] Instantiating default ActionPerformer");
		this.driver = driver;
		this.config = new ActionPerformerConfigurations();
		this.maxRetry = 3;
		this.pollingInterval = 2;
		this.timeout = 60;
		// The timeout is set twice to the same value. pollingEvery and ignoring make the wait
		// retry every 2 seconds whenever a condition throws any WebDriverException, so with 60
		// seconds a failing action polls about 30 times before TimeoutException.
		wait = new WebDriverWait(this.driver, this.timeout).withTimeout(Duration.ofSeconds(this.timeout))
				.pollingEvery(Duration.ofSeconds(this.pollingInterval)).ignoring(WebDriverException.class);
		System.out.println(MessageFormat.format("[ActionPerformer] Timeout = {0} seconds, Polling Interval = {1} seconds", this.timeout, this.pollingInterval));
	}

	/**
	 * Same setup as the default constructor but with a caller-chosen timeout; a timeout of 10 with
	 * the fixed 2-second polling gives about five polls.
	 */
	public ActionPerformer(WebDriver driver, int timeout) {
		System.out.println("[ActionPerformer] Instantiating ActionPerformer with timeout");
		this.driver = driver;
		this.config = new ActionPerformerConfigurations();
		this.maxRetry = 3;
		this.pollingInterval = 2;
		this.timeout = timeout;
		wait = new WebDriverWait(this.driver, this.timeout).withTimeout(Duration.ofSeconds(this.timeout))
				.pollingEvery(Duration.ofSeconds(this.pollingInterval)).ignoring(WebDriverException.class);
		System.out.println(MessageFormat.format("[ActionPerformer] Timeout = {0} seconds, Polling Interval = {1} seconds", this.timeout, this.pollingInterval));
	}

	public WebDriver getDriver() {
		return driver;
	}

	/**
	 * Only the field changes. The shared wait keeps the driver passed to the constructor for its
	 * ExpectedConditions, while custom conditions created afterwards receive the new driver.
	 */
	public void setDriver(WebDriver driver) {
		this.driver = driver;
	}

	public ActionPerformerConfigurations getConfig() {
		return config;
	}

	/**
	 * The flags are read at each action, so a replacement takes effect on the next call, and the
	 * setScroll and setHighlight methods below modify whichever object is set here.
	 */
	public void setConfig(ActionPerformerConfigurations config) {
		this.config = config;
	}

	public ActionPerformer click(By elementBy) throws Exception {
		// make sure element is attached to DOM
		// make sure element is visible
		// make sure element is enabled
		logger.info(MessageFormat.format("Action - Click, Element Locator - {0}", elementBy));
		// The clickable state must be reached before scrolling because scrollAndHighlight's
		// scripts need the element. The click is a separate polled condition, so a click that
		// throws a WebDriverException is retried until the timeout.
		wait.until(new FindClickableElement(driver, elementBy));
		scrollAndHighlight(elementBy);
		wait.until(new Click(driver, elementBy));

		return this;
	}

	/**
	 * Same steps as click(By), but it logs the readable name and wraps any failure, including
	 * TimeoutException, in a checked Exception whose cause is the original error.
	 */
	public ActionPerformer click(By elementBy, String userFriendlyName) throws Exception {

		try {

			logger.info(MessageFormat.format(LOG_MESSAGE_STRING, "Click", elementBy, userFriendlyName));
			// make sure element is attached to DOM
			// make sure element is visible
			// make sure element is enabled
			wait.until(new FindClickableElement(driver, elementBy));
			scrollAndHighlight(elementBy);
			wait.until(new Click(driver, elementBy));
		} catch (Exception e) {
			logger.error(MessageFormat.format(LOG_MESSAGE_STRING, "Click", elementBy, userFriendlyName));
			throw new Exception("Error while performing Click on " + userFriendlyName, e);
		}
		return this;
	}

	/**
	 * Rejects null, empty or whitespace-only expressions before LocatorUtils.getBy is called, then
	 * delegates to click(By).
	 */
	public ActionPerformer click(String elementLocatorExpression) throws Exception {

		if (StringUtils.isBlank(elementLocatorExpression)) {
			throw new IllegalArgumentException(EMPTY_LOCATOR_MESSAGE);
		}

		logToConsole(MessageFormat.format("Locator Expression - {0}", elementLocatorExpression));
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		return click(elementBy);
	}

	/**
	 * Same wait, scroll and act sequence as click(By), but the final step polls ActionsClick, and
	 * the locator goes to standard output rather than through log4j.
	 */
	public ActionPerformer actionsClick(By elementBy) throws Exception {
		// make sure element is attached to DOM
		// make sure element is visible
		// make sure element is enabled
		logToConsole(MessageFormat.format("Element Locator - {0}", elementBy));
		wait.until(new FindClickableElement(driver, elementBy));
		scrollAndHighlight(elementBy);
		wait.until(new ActionsClick(driver, elementBy));

		return this;
	}

	public ActionPerformer actionsClick(By elementBy, String userFriendlyName) throws Exception {

		try {

			logger.info(MessageFormat.format(LOG_MESSAGE_STRING, "Actions Click", elementBy, userFriendlyName));
			// make sure element is attached to DOM
			// make sure element is visible
			// make sure element is enabled
			wait.until(new FindClickableElement(driver, elementBy));
			scrollAndHighlight(elementBy);
			wait.until(new ActionsClick(driver, elementBy));
		} catch (Exception e) {
			logger.error(MessageFormat.format(LOG_MESSAGE_STRING, "Actions Click", elementBy, userFriendlyName));
			throw new Exception("Error while performing Click on " + userFriendlyName, e);
		}
		return this;
	}

	public ActionPerformer actionsClick(String elementLocatorExpression) throws Exception {

		if (StringUtils.isBlank(elementLocatorExpression)) {
			throw new IllegalArgumentException(EMPTY_LOCATOR_MESSAGE);
		}

		logToConsole(MessageFormat.format("Locator Expression - {0}", elementLocatorExpression));
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		return actionsClick(elementBy);
	}

	/**
	 * Unlike the other clicks, the precondition here is FindElement, not FindClickableElement.
	 */
	public ActionPerformer javascriptClick(By elementBy) throws Exception {
		// make sure element is attached to DOM
		logToConsole(MessageFormat.format("Element Locator - {0}", elementBy));
		wait.until(new FindElement(driver, elementBy));
		scrollAndHighlight(elementBy);
		wait.until(new JavascriptClick(driver, elementBy));

		return this;
	}

	public ActionPerformer javascriptClick(By elementBy, String userFriendlyName) throws Exception {

		try {

			logger.info(MessageFormat.format(LOG_MESSAGE_STRING, "Javascript Click", elementBy, userFriendlyName));
			// make sure element is attached to DOM
			wait.until(new FindElement(driver, elementBy));
			scrollAndHighlight(elementBy);
			wait.until(new JavascriptClick(driver, elementBy));
		} catch (Exception e) {
			logger.error(MessageFormat.format(LOG_MESSAGE_STRING, "Javascript Click", elementBy, userFriendlyName));
			throw new Exception("Error while performing Click on " + userFriendlyName, e);
		}
		return this;
	}

	public ActionPerformer javascriptClick(String elementLocatorExpression) throws Exception {

		if (StringUtils.isBlank(elementLocatorExpression)) {
			throw new IllegalArgumentException(EMPTY_LOCATOR_MESSAGE);
		}

		logToConsole(MessageFormat.format("Locator Expression - {0}", elementLocatorExpression));
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		return javascriptClick(elementBy);
	}

	/**
	 * Failures propagate unwrapped, typically as TimeoutException from the shared wait.
	 */
	public ActionPerformer doubleClick(By elementBy) throws Exception {
		// make sure element is attached to DOM
		// make sure element is visible
		// make sure element is enabled
		logToConsole(MessageFormat.format("Element Locator - {0}", elementBy));
		wait.until(new FindClickableElement(driver, elementBy));
		scrollAndHighlight(elementBy);
		wait.until(new DoubleClick(driver, elementBy));
		return this;
	}

	public ActionPerformer doubleClick(String elementLocatorExpression) throws Exception {

		if (StringUtils.isBlank(elementLocatorExpression)) {
			throw new IllegalArgumentException(EMPTY_LOCATOR_MESSAGE);
		}

		logToConsole(MessageFormat.format("Locator Expression - {0}", elementLocatorExpression));
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		return doubleClick(elementBy);
	}

	/**
	 * This method clicks on <code>elementToClick</code> and verifies if <code>elementToVerify</code> is displayed. <br/>
	 * Repeats the above action for <code>attempts</code> number of times if <code>elementToVerify</code> is not displayed.
	 */
	public ActionPerformer clickVerifyRepeat(By elementToClick, By elementToVerify, int attempts) throws Exception {

		// Counts retries, not tries, so the loop runs attempts + 1 times. With attempts = 2,
		// failures move i through 0, 1 and 2, and the third failure is rethrown; a negative
		// attempts skips the loop and returns without clicking.
		int i = 0;
		while (i <= attempts) {
			try {
				// Each try clicks, pauses 2 seconds, then waits up to the shared timeout for the
				// target to be visible. A failure anywhere in that chain, including in the click
				// itself, counts as a failed try.
				click(elementToClick).waitTime(2).getVisibleElement(elementToVerify);
				break;
			} catch (Exception e) {
				if (i < attempts) {
					// A further 2-second pause before the next try, on top of the pause inside the
					// chain.
					waitTime(2);
					i++;
				} else {
					throw e;
				}
			}
		}

		return this;
	}

	/**
	 * This method clicks on <code>elementToClick</code> and verifies if <code>elementToVerify</code> is present. <br/>
	 * Changes the implicit wait time to <code>temporaryTimeoutInSeconds</code> during each attempt. <br/>
	 * Resets the implicit wait timeout to <code>resetTimeoutInSeconds</code> after each attempt. <br/>
	 */
	public ActionPerformer clickVerifyRepeat(By elementToClick, By elementToVerify, int attempts, long temporaryTimeoutInSeconds, long resetTimeoutInSeconds) throws Exception {
		// Delegates with visibility checking off, so success needs only the presence of
		// elementToVerify.
		clickVerifyRepeat(elementToClick, elementToVerify, attempts, temporaryTimeoutInSeconds, resetTimeoutInSeconds, false);
		return this;
	}

	/**
	 * This method clicks on <code>elementToClick</code> and verifies if <code>elementToVerify</code> is present. <br/>
	 * If <code>elementToVerifyShouldBeVisible</code> is set to <code>true</code>, ActionPerformer will wait until element is visible.
	 * Changes the implicit wait time to <code>temporaryTimeoutInSeconds</code> during each attempt. <br/>
	 * Resets the implicit wait timeout to <code>resetTimeoutInSeconds</code> after each attempt. <br/>
	 */
	public ActionPerformer clickVerifyRepeat(By elementToClick, By elementToVerify, int attempts, long temporaryTimeoutInSeconds, long resetTimeoutInSeconds, boolean elementToVerifyShouldBeVisible)
			throws Exception {

		int i = 0;
		while (i <= attempts) {
			try {
				// The implicit wait also applies to each element lookup inside the explicit wait's
				// polls, so a single poll can block for up to temporaryTimeoutInSeconds.
				getDriver().manage().timeouts().implicitlyWait(temporaryTimeoutInSeconds, TimeUnit.SECONDS);
				if (elementToVerifyShouldBeVisible)
					click(elementToClick).waitTime(2).getVisibleElement(elementToVerify);
				else
					click(elementToClick).waitTime(2).verifyElementIsPresent(elementToVerify);
				break;
			} catch (Exception e) {
				if (i < attempts) {
					waitTime(2);
					i++;
				} else {
					throw e;
				}
			} finally {
				// Runs after every try, whether it succeeds, retries or rethrows, so the temporary
				// implicit wait does not outlast the call. It resets to resetTimeoutInSeconds, not
				// to the value in force before the call.
				getDriver().manage().timeouts().implicitlyWait(resetTimeoutInSeconds, TimeUnit.SECONDS);
			}
		}

		return this;
	}

	/**
	 * Logs the entered text in full through log4j. It waits for the field to be clickable, scrolls
	 * and highlights it, then polls InputText until that succeeds or the timeout expires.
	 */
	public ActionPerformer enterText(By elementBy, CharSequence characterSequence) throws Exception {
		logger.info(MessageFormat.format("Action - {0}, Locator - {1}, Value - {2}", "Enter Text", elementBy, characterSequence));
		// make sure element is visible
		wait.until(new FindClickableElement(driver, elementBy));
		scrollAndHighlight(elementBy);
		wait.until(new InputText(driver, elementBy, characterSequence));
		return this;
	}

	/**
	 * Unlike the click variants, nothing is logged at error level before the failure is wrapped
	 * with the field name.
	 */
	public ActionPerformer enterText(By elementBy, CharSequence characterSequence, String userFriendlyName) throws Exception {
		try {
			logger.info(MessageFormat.format(LOG_MESSAGE_STRING_VALUE, "Enter Text", elementBy, userFriendlyName, characterSequence));
			// make sure element is visible
			wait.until(new FindClickableElement(driver, elementBy));
			scrollAndHighlight(elementBy);
			wait.until(new InputText(driver, elementBy, characterSequence));
			return this;
		} catch (Exception e) {
			throw new Exception("Error while entering text in field " + userFriendlyName, e);
		}
	}

	/**
	 * There is no blank check here, unlike click(String); the expression goes straight to
	 * LocatorUtils.getBy.
	 */
	public ActionPerformer enterText(String elementLocatorExpression, CharSequence characterSequence) throws Exception {
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		logToConsole(MessageFormat.format("Locator Expression - {0}, Text to enter - {1}", elementLocatorExpression, characterSequence));
		return enterText(elementBy, characterSequence);
	}

	public ActionPerformer clearFieldAndEnterText(String elementLocatorExpression, CharSequence characterSequence) throws Exception {
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		logToConsole(MessageFormat.format("Locator Expression - {0}, Text to enter - {1}", elementLocatorExpression, characterSequence));
		return clearFieldAndEnterText(elementBy, characterSequence);
	}

	/**
	 * Skips scrollAndHighlight, so the scroll and highlight flags have no effect on this action.
	 */
	public ActionPerformer clearFieldAndEnterText(By elementBy, CharSequence characterSequence) throws Exception {
		logToConsole(MessageFormat.format("Element Locator - {0}", elementBy));
		wait.until(new FindClickableElement(driver, elementBy));
		wait.until(new ClearFieldAndInputText(driver, elementBy, characterSequence));
		return this;
	}

	public ActionPerformer clearFieldAndEnterText(By elementBy, CharSequence characterSequence, String userFriendlyName) throws Exception {
		try {
			logger.info(MessageFormat.format(LOG_MESSAGE_STRING_VALUE, "Clear Field and Enter Text", elementBy, userFriendlyName, characterSequence));
			wait.until(new FindClickableElement(driver, elementBy));
			wait.until(new ClearFieldAndInputText(driver, elementBy, characterSequence));
			return this;
		} catch (Exception e) {
			throw new Exception("Error while entering text in field " + userFriendlyName, e);
		}
	}

	/**
	 * There is no clickable wait. When scroll or highlight is enabled, scrollAndHighlight is the
	 * first step to wait on the element; otherwise SelectOption alone does the waiting.
	 */
	public ActionPerformer selectOption(By elementBy, String optionVisibleText) throws Exception {
		logToConsole(MessageFormat.format("Element Locator - {0}", elementBy));
		scrollAndHighlight(elementBy);
		wait.until(new SelectOption(driver, elementBy, optionVisibleText));
		return this;
	}

	public ActionPerformer selectOption(By elementBy, String optionVisibleText, String userFriendlyName) throws Exception {
		try {
			logger.info(MessageFormat.format(LOG_MESSAGE_STRING, "Select Option", elementBy, userFriendlyName));
			scrollAndHighlight(elementBy);
			wait.until(new SelectOption(driver, elementBy, optionVisibleText));
			return this;
		} catch (Exception e) {
			throw new Exception("Error while selection option from field " + userFriendlyName, e);
		}
	}

	public ActionPerformer selectOption(String elementLocatorExpression, String optionVisibleText) throws Exception {
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		logToConsole(MessageFormat.format("Locator Expression - {0}, Option to select - {1}", elementLocatorExpression, optionVisibleText));
		return selectOption(elementBy, optionVisibleText);
	}

	public ActionPerformer verifyFirstSelectedOption(By selectElementBy, String optionVisibleText, Boolean compareCaseSensitive) throws Exception {
		// Only the first selected option is read, and its text is trimmed while optionVisibleText
		// is not. For example, an option shown as " Red " matches "Red", and it matches "red" only
		// when compareCaseSensitive is false.
		String actualSelectedOption = new Select(wait.until(ExpectedConditions.visibilityOfElementLocated(selectElementBy))).getFirstSelectedOption().getText().trim();

		// compareCaseSensitive is a Boolean, so passing null fails here with NullPointerException
		// on unboxing. A mismatch raises AssertionError, which is an Error rather than an
		// Exception.
		if (compareCaseSensitive) {
			if (!StringUtils.equals(actualSelectedOption, optionVisibleText))
				throw new AssertionError(MessageFormat.format("Expected selected option - {0}, Actual selected options - {1}", optionVisibleText, actualSelectedOption));
		} else {
			if (!StringUtils.equalsIgnoreCase(actualSelectedOption, optionVisibleText))
				throw new AssertionError(MessageFormat.format("Expected selected option - {0}, Actual selected options - {1}", optionVisibleText, actualSelectedOption));
		}
		return this;
	}

	/**
	 * Resolves the key through LocatorUtils and returns this, which is the same object the
	 * delegate returns.
	 */
	public ActionPerformer verifyFirstSelectedOption(String selectLocatorKey, String optionVisibleText, Boolean compareCaseSensitive) throws Exception {
		By selectElementBy = LocatorUtils.getBy(selectLocatorKey);
		verifyFirstSelectedOption(selectElementBy, optionVisibleText, compareCaseSensitive);

		return this;
	}

	// Performs a click on an element if it is present. Otherwise, no click
	// is executed
	public ActionPerformer clickIfPresent(String elementLocatorKey, long timeout) {
		// Never throws for a missing or unclickable element: any exception other than a stale
		// reference is printed and ends the loop, and the method returns this either way.
		By elementBy = LocatorUtils.getBy(elementLocatorKey);
		int attempt = 0;
		while (true) {
			try {
				// A fresh wait with its own timeout in seconds and Selenium's default polling,
				// independent of the shared wait and its settings.
				WebElement element = new WebDriverWait(driver, timeout).until(ExpectedConditions.elementToBeClickable(elementBy));
				element.click();
				break;
			} catch (StaleElementReferenceException e) {
				// A stale element is retried after 5 seconds while attempt <= maxRetry. With
				// maxRetry 3 that allows four clicks, and the fourth stale error falls through to
				// the break.
				attempt++;
				try {
					waitTime(5);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				if (attempt <= maxRetry)
					continue;
			} catch (Exception e) {
				System.out.println(MessageFormat.format("Element {0} is not found or is not clickable. No action performed.", elementBy));
			}
			break;
		}

		return this;
	}

	/**
	 * Both locators are resolved first, so a bad option expression fails before anything is
	 * clicked. The option has no clickable wait of its own and relies on the shared wait polling
	 * Click while the menu appears.
	 */
	public ActionPerformer contextClickAndSelect(String elementLocatorKey, String optionLocatorToSelect) throws Exception {
		By elementBy = LocatorUtils.getBy(elementLocatorKey);
		By optionBy = LocatorUtils.getBy(optionLocatorToSelect);
		scrollAndHighlight(elementBy);
		wait.until(new ContextClick(driver, elementBy));
		wait.until(new Click(driver, optionBy));
		return this;
	}

	/**
	 * Converts seconds to milliseconds; a negative value makes Thread.sleep throw
	 * IllegalArgumentException.
	 */
	public ActionPerformer waitTime(long timeToWaitInSeconds) throws Exception {
		Thread.sleep(timeToWaitInSeconds * 1000);
		return this;
	}

	public ActionPerformer acceptAlert() throws Exception {
		logger.info(MessageFormat.format(LOG_MESSAGE_STRING, "Accept Alert", "N/A", "Alert Box"));
		try {
			// Fails with TimeoutException after the shared timeout if no alert appears.
			wait.until(ExpectedConditions.alertIsPresent()).accept();
			return this;
		} catch (Exception e) {
			throw e;
		}
	}

	public ActionPerformer verifyAlert(String expectedAlertMessage, Boolean compareCaseSensitive) throws Exception {
		logger.info(MessageFormat.format(LOG_MESSAGE_STRING_VALUE, "Verify Alert Message", "N/A", "Alert Box", expectedAlertMessage));
		try {
			// Only reads the text and leaves the alert open, so a caller that needs it gone must
			// call acceptAlert next. The AssertionError thrown on a mismatch is an Error and
			// passes through the catch below.
			String actualAlertText = wait.until(ExpectedConditions.alertIsPresent()).getText();
			if (compareCaseSensitive) {
				if (!StringUtils.equals(actualAlertText, expectedAlertMessage))
					throw new AssertionError(MessageFormat.format("Expected alert message - {0}, Actual alert message - {1}", expectedAlertMessage, actualAlertText));

			} else {
				if (!StringUtils.equalsIgnoreCase(actualAlertText, expectedAlertMessage))
					throw new AssertionError(MessageFormat.format("Expected alert message - {0}, Actual alert message - {1}", expectedAlertMessage, actualAlertText));

			}
			return this;

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Requires only that the element be in the DOM, not that it be visible. A failure surfaces as
	 * an unchecked TimeoutException, which is why no throws clause is needed.
	 */
	public ActionPerformer verifyElementIsPresent(By elementBy) {

		wait.until(ExpectedConditions.presenceOfElementLocated(elementBy));
		return this;
	}

	/**
	 * Returns false instead of throwing on any failure, after waiting up to the full timeout. A
	 * failure in scrollAndHighlight after the element became visible also yields false.
	 */
	public boolean verifyElementIsVisible(By elementBy) throws Exception {
		logger.info(MessageFormat.format("Action - {0}, Locator - {1}", "Verify Web Element is visible", elementBy));
		try {
			wait.until(ExpectedConditions.visibilityOfElementLocated(elementBy));
			scrollAndHighlight(elementBy);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	public boolean verifyElementIsVisible(By elementBy, String userFriendlyName) throws Exception {
		logger.info(MessageFormat.format("Action - {0}, Locator - {1}, Element Name - {2}", "Verify Web Element is visible", elementBy, userFriendlyName));
		try {
			wait.until(ExpectedConditions.visibilityOfElementLocated(elementBy));
			scrollAndHighlight(elementBy);
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	public WebElement getVisibleElement(By elementBy) throws Exception {
		logToConsole(MessageFormat.format("Element Locator - {0}", elementBy));
		wait.until(ExpectedConditions.visibilityOfElementLocated(elementBy));
		scrollAndHighlight(elementBy);
		// The element is looked up again after scrolling instead of reusing the first result, so
		// the returned reference comes from after the scroll; if the element is still visible this
		// returns on the first poll.
		return wait.until(ExpectedConditions.visibilityOfElementLocated(elementBy));
	}

	public WebElement getVisibleElement(By elementBy, String userFriendlyName) throws Exception {
		logger.info(MessageFormat.format(LOG_MESSAGE_STRING, "Visible Web Element", elementBy, userFriendlyName));

		try {
			wait.until(ExpectedConditions.visibilityOfElementLocated(elementBy));
			scrollAndHighlight(elementBy);

		} catch (Exception e) {
			logger.info(MessageFormat.format(LOG_MESSAGE_STRING, "Visible Web Element", elementBy, userFriendlyName));
			throw new Exception("Unable to get element with name " + userFriendlyName, e);
		}
		// This final lookup is outside the try, so a failure here is not wrapped with the readable
		// name.
		return wait.until(ExpectedConditions.visibilityOfElementLocated(elementBy));
	}

	public WebElement getVisibleElement(String elementLocatorKey) throws Exception {
		By elementBy = LocatorUtils.getBy(elementLocatorKey);
		return getVisibleElement(elementBy);
	}

	/**
	 * Waits up to <code>timeoutSeconds</code> for the element to be visible. The new timeout stays set on the shared wait.
	 */
	public WebElement getVisibleElement(By elementBy, int timeoutSeconds) {
		// For example, after a call with 5, later click and enterText calls also give up after 5
		// seconds instead of 60. The cast holds because the constructor's fluent setters return
		// the same WebDriverWait object.
		return ((WebDriverWait) wait).withTimeout(Duration.ofSeconds(timeoutSeconds)).until(ExpectedConditions.visibilityOfElementLocated(elementBy));
	}

	/**
	 * Waits up to <code>timeoutSeconds</code> for the element to be visible. The new timeout stays set on the shared wait.
	 */
	public WebElement getVisibleElement(String elementLocatorKey, int timeoutSeconds) {
		By elementBy = LocatorUtils.getBy(elementLocatorKey);
		return getVisibleElement(elementBy, timeoutSeconds);
	}

	/**
	 * Called by most actions between the find step and the action itself. Each script runs through
	 * the shared wait, so it is retried while the element cannot be found. The sleeps give the
	 * page 300 ms to settle after scrolling and 500 ms to show the border.
	 */
	private ActionPerformer scrollAndHighlight(By elementBy) throws Exception {
		if (this.config.isScroll()) {
			// scrollIntoView(false) aligns the element's bottom edge with the bottom of the
			// visible area.
			wait.until(new ExecuteJavascriptWithBy(driver, "arguments[0].scrollIntoView(false);", elementBy));
			Thread.sleep(300);
		}

		if (this.config.isHighlightElement()) {
			// setAttribute replaces the whole inline style attribute, so any inline styling the
			// element already had is overwritten by the border.
			wait.until(new ExecuteJavascriptWithBy(driver, "arguments[0].setAttribute('style', 'border: 2px solid red;');", elementBy));
			Thread.sleep(500);
		}

		return this;
	}

	/**
	 * Always scrolls and highlights, whatever the config flags that scrollAndHighlight checks.
	 */
	public ActionPerformer scrollToElementAndHighlight(By elementBy) throws Exception {
		wait.until(new ExecuteJavascriptWithBy(driver, "arguments[0].scrollIntoView(false);", elementBy));
		Thread.sleep(300);
		wait.until(new ExecuteJavascriptWithBy(driver, "arguments[0].setAttribute('style', 'border: 2px solid red;');", elementBy));
		Thread.sleep(500);
		return this;
	}

	/**
	 * Same as the one-argument form, but it wraps any failure, including a timeout on either
	 * script, with the readable name.
	 */
	public ActionPerformer scrollToElementAndHighlight(By elementBy, String userFriendlyName) throws Exception {
		try {
			wait.until(new ExecuteJavascriptWithBy(driver, "arguments[0].scrollIntoView(false);", elementBy));
			Thread.sleep(300);
			wait.until(new ExecuteJavascriptWithBy(driver, "arguments[0].setAttribute('style', 'border: 2px solid red;');", elementBy));
			Thread.sleep(500);

		} catch (Exception e) {
			throw new Exception("Error while finding element with name " + userFriendlyName, e);
		}

		return this;
	}

	public ActionPerformer scrollToElementAndHighlight(String elementLocatorExpression) throws Exception {
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		return scrollToElementAndHighlight(elementBy);
	}

	/**
	 * Scrolls whatever the scroll flag says, and never highlights.
	 */
	public ActionPerformer scrollToElement(By elementBy) throws Exception {
		wait.until(new ExecuteJavascriptWithBy(driver, "arguments[0].scrollIntoView(false);", elementBy));
		Thread.sleep(300);
		return this;
	}

	public ActionPerformer scrollToElement(String elementLocatorExpression) throws Exception {
		By elementBy = LocatorUtils.getBy(elementLocatorExpression);
		return scrollToElement(elementBy);
	}

	/**
	 * Writes to standard output, bypassing the log4j logger and its levels.
	 */
	private void logToConsole(String logMessage) {
		System.out.println(logMessage);
	}

	/**
	 * Changes the flag on the current config object, so the change is also seen by any other
	 * holder of that object obtained through getConfig or passed to setConfig.
	 */
	public ActionPerformer setScrollOn() {
		this.config.setScroll(true);
		return this;
	}

	public ActionPerformer setScrollOff() {
		this.config.setScroll(false);
		return this;
	}

	public ActionPerformer setHighlightOn() {
		this.config.setHighlightElement(true);
		return this;
	}

	public ActionPerformer setHighlightOff() {
		this.config.setHighlightElement(false);
		return this;
	}

}
