package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class CharacterResponseBodyConverter implements j {
    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override public Object a(Object value) throws IOException {
        String body = ((S) value).m();
        // Exactly one char is required; empty text or "ab" throws, and so does a supplementary
        // code point, which takes two chars.
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                    + body.length());
        }
        return body.charAt(0);
    }
}
