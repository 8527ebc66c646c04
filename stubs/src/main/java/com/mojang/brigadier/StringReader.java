// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public void expect(char c) throws CommandSyntaxException {
        if (cursor >= string.length() || string.charAt(cursor) != c) {
            // Brigadier builds this from built-in exception types instead.
            throw new CommandSyntaxException("Expected '" + c + "' at position " + cursor + ": " + string);
        }
        cursor++;
    }
}
