package action.core.customexpectedconditions;

import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This {@link ExpectedCondition} returns true always and executes given javascript string
 */
public final class ExecuteJavascript implements ExpectedCondition<Boolean> {
  private WebDriver driver;
  private String script;
  private Object[] args;

  /**
   * This constructor takes the script and its arguments
   * 
   * @param driver
   * @param script
   * @param args
   */
  public ExecuteJavascript(WebDriver driver, String script, Object... args) {
    this.driver = driver;
    this.script = script;
    this.args = args;
  }

  public Boolean apply(WebDriver driver) {
    ((JavascriptExecutor) driver).executeScript(script, args);
    return true;
  }
}
