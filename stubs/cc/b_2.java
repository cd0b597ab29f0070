/* Stand-in for the video player SDK's image loader type (not served): the next-up prompt's thumbnail loader. */
package cc;

public interface b_2 {
}
