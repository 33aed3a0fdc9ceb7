package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

/**
 * This class sends keys to a text box field specified.
 */
public final class InputText implements ExpectedCondition<Boolean> {
  private WebDriver driver;
  private By elementBy;
  private CharSequence textToEnter;

  /**
   * Custom {@link ExpectedCondition} used to send keys to a text box field
   * 
   * @param driver
   * @param elementBy
   * @param textToEnter
   */
  public InputText(WebDriver driver, By elementBy, CharSequence textToEnter) {
    this.driver = driver;
    this.elementBy = elementBy;
    this.textToEnter = textToEnter;
  }

  @Override
  public Boolean apply(WebDriver driver) {
    // Nothing is cleared first, so the text is added to what the field already holds.
    // ClearFieldAndInputText replaces the field's text instead.
    driver.findElement(elementBy).sendKeys(textToEnter.toString());
    return true;
  }

}
