package chaptermodel;

/** One chapter of the current item, as the chapters model lists them for the chapter list and the timeline's markers. */
public final class Chapter {
    /** Where the chapter starts and ends, in seconds, and its title. */
    public final double start;
    public final double end;
    public final String title;

    public Chapter(double start, double end, String title) {
        this.start = start;
        this.end = end;
        this.title = title;
    }
}
