/*
 * Checks FileSizeFormatter.formatFileSize across byte, KB, MB, GB and TB sizes under two default
 * locales. The JVM default locale is restored afterwards.
 */
package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/** Units step up above 900; 2, 1 or 0 decimals under 10, 100 and above; half up; dot decimal. */
public class FileSizeFormatterTest {
    @Test
    public void unitsAndRounding() {
        // The default locale is JVM-wide, so it is saved here and restored in finally for the
        // tests that follow.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            assertEquals("0 B", FileSizeFormatter.formatFileSize(0L, false));
            assertEquals("0 B", FileSizeFormatter.formatFileSize(-5L, true));
            assertEquals("900 B", FileSizeFormatter.formatFileSize(900L, true));
            // 901 / 1024 = 0.8799, which is under 10 and so gets two decimals: 0.88. Likewise 1152
            // / 1024 = 1.125 rounds half up to 1.13.
            assertEquals("0.88 KB", FileSizeFormatter.formatFileSize(901L, true));
            assertEquals("1.00 KB", FileSizeFormatter.formatFileSize(1024L, true));
            assertEquals("1.13 KB", FileSizeFormatter.formatFileSize(1152L, true));
            assertEquals("10.0 KB", FileSizeFormatter.formatFileSize(10240L, true));
            // 12,900,000 / 1,048,576 ≈ 12.30, which is between 10 and 100 and so gets one decimal:
            // 12.3.
            assertEquals("12.3 MB", FileSizeFormatter.formatFileSize(12_900_000L, true));
            assertEquals("123 MB", FileSizeFormatter.formatFileSize(123L * 1024 * 1024, true));
            assertEquals("0.88 MB", FileSizeFormatter.formatFileSize(901L * 1024, true));
            assertEquals("1.50 GB", FileSizeFormatter.formatFileSize(1536L * 1024 * 1024, true));
            assertEquals("2.00 TB", FileSizeFormatter.formatFileSize(2L << 40, true));
            Locale.setDefault(new Locale("ar"));
            // Under Arabic with the flag false, the unit comes before the number. With the flag
            // true, the text is the same as under German.
            assertEquals("MB12.3", FileSizeFormatter.formatFileSize(12_900_000L, false));
            assertEquals("12.3 MB", FileSizeFormatter.formatFileSize(12_900_000L, true));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
