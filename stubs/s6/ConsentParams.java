// Stand-in for the UMP SDK's ConsentRequestParameters (minified name): the under-age flag.
package s6;

public class ConsentParams {
    public final boolean underAgeOfConsent;

    public ConsentParams(Builder builder) {
        underAgeOfConsent = builder.underAgeOfConsent;
    }

    public static class Builder {
        public boolean underAgeOfConsent;
    }
}
