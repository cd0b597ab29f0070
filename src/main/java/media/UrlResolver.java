package media;

/** Turns a URL the web core hands over into the one to play. */
public interface UrlResolver {
    String resolve(String url);
}
