package viewstate;

/** Stand-in for that view library's saved state of a view (not served). */
public interface ViewState {
}
