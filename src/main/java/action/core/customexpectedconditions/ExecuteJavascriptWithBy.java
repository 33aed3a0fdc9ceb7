package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This {@link ExpectedCondition} returns true always and executes given javascript string
 */
public final class ExecuteJavascriptWithBy implements ExpectedCondition<Boolean> {
    private WebDriver driver;
    private String script;
    private By by;

    /**
     * This constructor takes the script and the locator of the element passed to it
     * 
     * @param driver
     * @param script
     * @param by
     */
    public ExecuteJavascriptWithBy(WebDriver driver, String script, By by) {
        this.driver = driver;
        this.script = script;
        this.by = by;
    }

    public Boolean apply(WebDriver driver) {
        ((JavascriptExecutor) driver).executeScript(script, driver.findElement(by));
        return true;
    }
}
