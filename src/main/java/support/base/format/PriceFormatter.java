package support.base.format;

import java.math.BigDecimal;

/** A price held in fen (cents) shown in yuan with two decimals: 12345 is "123.45". */
public class PriceFormatter {

    public static String format(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }
}
