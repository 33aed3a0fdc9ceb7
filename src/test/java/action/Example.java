package action;

import action.core.ActionPerformer;

import java.text.MessageFormat;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

/**
 * Opens the small test page in headless Chromium, chains a few actions and prints what the page
 * shows after them.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		WebDriver driver = Browser.start();
		try {
			driver.get(Browser.page());
			new ActionPerformer(driver, 10).enterText("ID=name", "hn").selectOption("ID=color", "Green").click("ID=count");
			System.out.println(MessageFormat.format("Name - {0}, Color - {1}, Clicks - {2}", driver.findElement(By.id("name")).getAttribute("value"),
					driver.findElement(By.id("color")).getAttribute("value"), driver.findElement(By.id("clicks")).getText()));
		} finally {
			driver.quit();
		}
	}
}
