package com.quadarix.core;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Stack;

/**
 * @exclude
 */
final class TextWrapper
{
    /**
     * textSize and maxPixelWidth are density-independent values, converted here to pixels. Lines
     * are joined with "\n" and no trailing newline is kept. A maxPixelWidth of 0 returns inText
     * untouched.
     */
    static String wrapText(String inText, float textSize, int maxPixelWidth) {

        Paint paint = new Paint();
        // The cast truncates the size first: 14.7 becomes 14.
        paint.setTextSize(DisplayScale.toDensityPixels((int) textSize));

        // If maxPixelWidth is not set do not wrap.
        if (maxPixelWidth == 0) {
            return inText;
        }

        // Convert maxPixelWidth to correct size for the current screen density.
        maxPixelWidth = DisplayScale.toDensityPixels(maxPixelWidth);

        StringBuilder outText = new StringBuilder();

        // Split on space.
        // TODO: Only works if text is split by space. Expand to work with other sources of splitting as well.
        String[] words = inText.split(" ");
        ArrayList<String> currentLine = new ArrayList<>();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            // Measures the current line plus the candidate word. outText already ends with the
            // space added after its previous word.
            float lineSize = paint.measureText(outText + word);
            if (lineSize > maxPixelWidth) {

                // The line already holds at least one full word, so it is closed. i-- retries the
                // same word on an empty line.
                if (outText.toString().contains(" ")) {
                    currentLine.add(outText.toString());
                    outText = new StringBuilder();
                    i--;
                } else {
                    char chars;
                    Stack<Character> charStack = new Stack<>();
                    // Build word to over-fill the line and put its characters on a Stack
                    while (paint.measureText(word) >= maxPixelWidth && word.length() > 1) {
                        chars = word.charAt(word.length() - 1);
                        word = word.substring(0, word.length() - 1);
                        charStack.push(chars);
                    }

                    currentLine.add(outText.append(word).toString());
                    outText = new StringBuilder();

                    // Make the leftover characters into a new String
                    StringBuilder remainderWord = new StringBuilder();
                    // Popping reverses the push order, which restores the original order. For
                    // "abcdef" cut to "abc", f, e and d are pushed and "def" is rebuilt.
                    while (!charStack.isEmpty()) {
                        remainderWord.append(charStack.pop());
                    }

                    if (remainderWord.length() > 0) {
                        String[] tempWords = words;
                        words = new String[tempWords.length + 1];

                        // Inserts the remainder right after position i, shifting later words by
                        // one, so the next iteration wraps it as a word of its own.
                        for (int u = 0; u < words.length - 1; u++) {
                            words[u < i + 1 ? u : u + 1] = tempWords[u];
                        }

                        words[i + 1] = remainderWord.toString();
                    }
                }
            } else {
                // Word was added to line.
                outText.append(word).append(" ");
                // The last word flushes the line, which still carries its trailing space.
                if (i == words.length - 1) {
                    currentLine.add(outText.toString());
                }

            }

        }

        // Append maxPixelWidth sized lines to output.
        outText = new StringBuilder();
        for(String line: currentLine) {
            // Filter empty lines.
            if(line == null || line.isEmpty() || line.replace("\n","").trim().isEmpty()) {
                continue;
            }

            outText.append(line);
            if(!line.contains("\n")) {
                outText.append("\n");
            }
        }

        // Trim the end.
        if(outText.length() != 0 && outText.length() - 1 == outText.lastIndexOf("\n")) {
            outText.deleteCharAt(outText.length() - 1);
        }

        return outText.toString();
    }
}
