package action.core.customexpectedconditions;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.Select;

/**
 * This class selects an option preset in a drop down menu.
 */
public final class SelectOption implements ExpectedCondition<Boolean> {
  private WebDriver driver;
  private By elementBy;
  private String optionToSelect;

  /**
   * Custom {@link ExpectedCondition} used to select an option preset in a drop down menu
   * 
   * @param driver
   * @param elementBy
   * @param optionToSelect
   */
  public SelectOption(WebDriver driver, By elementBy, String optionToSelect) {
    this.driver = driver;
    this.elementBy = elementBy;
    this.optionToSelect = optionToSelect;
  }

  public Boolean apply(WebDriver driver) {
    // Matches the option by its visible text, not its value attribute. Select accepts only a
    // select element. If no option matches, selectByVisibleText throws.
    new Select(driver.findElement(elementBy)).selectByVisibleText(optionToSelect);
    return true;
  }
}
