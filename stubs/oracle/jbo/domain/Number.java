/*
 * Stand-in for ADF Business Components (oracle.jbo.domain): the NUMBER domain.
 */
package oracle.jbo.domain;

import java.math.BigDecimal;

public class Number extends BigDecimal {
    /**
     * @param value the decimal value
     */
    public Number(BigDecimal value) {
        super(value.unscaledValue(), value.scale());
    }
}
