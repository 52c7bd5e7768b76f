/* Stand-in for the stark framework's SelBean (not served): the base of list beans; the project
 * uses none of its members. */
package stark.common.basic.bean;

public class SelBean {
}
