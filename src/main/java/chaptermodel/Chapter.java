package chaptermodel;

/** One chapter of the current item, as the chapters model lists them for the chapter list and the timeline's markers. */
public final class Chapter {
}
