/* Stand-in for the stark framework's view contract (not served): what a presenter talks to. */
package stark.common.basic.base;

public interface IView {
}
