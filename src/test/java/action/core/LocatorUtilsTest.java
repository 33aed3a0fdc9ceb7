/*
 * Checks that LocatorUtils.getBy turns a STRATEGY=value expression into the matching By in any
 * letter case of the strategy name. It also checks that null, blank or unsupported strategies are
 * rejected with IllegalArgumentException.
 */
package action.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;

class LocatorUtilsTest {

  @Test
  void eachStrategyInAnyCaseGivesItsBy() {
    assertEquals(By.id("a"), LocatorUtils.getBy("id=a"));
    assertEquals(By.linkText("Home page"), LocatorUtils.getBy("LinkText=Home page"));
    assertEquals(By.partialLinkText("Home"), LocatorUtils.getBy("partial_linktext=Home"));
    // The XPath value keeps its own = signs, so only the first = separates the strategy from the
    // value.
    assertEquals(By.xpath("//a[@id='b']"), LocatorUtils.getBy("XPATH=//a[@id='b']"));
    assertEquals(By.className("c"), LocatorUtils.getBy("className=c"));
    assertEquals(By.name("d"), LocatorUtils.getBy("NAME=d"));
    assertEquals(By.tagName("p"), LocatorUtils.getBy("tagname=p"));
  }

  @Test
  void blankOrUnknownStrategyIsRejected() {
    assertThrows(IllegalArgumentException.class, () -> LocatorUtils.getBy(null));
    assertThrows(IllegalArgumentException.class, () -> LocatorUtils.getBy("  "));
    // CSS is not among the accepted strategies, so it fails in the same way as a blank expression.
    assertThrows(IllegalArgumentException.class, () -> LocatorUtils.getBy("CSS=#a"));
  }
}
