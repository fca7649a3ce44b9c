/*
 * Stand-in for ADF Business Components (oracle.jbo.domain): the DATE and TIMESTAMP domain.
 */
package oracle.jbo.domain;

import java.sql.Date;
import java.sql.SQLException;

public class Timestamp extends java.sql.Timestamp {
    /**
     * @param value milliseconds since the epoch
     */
    public Timestamp(long value) {
        super(value);
    }

    /**
     * @return the date part
     * @throws SQLException never here; Oracle's conversion may
     */
    public Date dateValue() throws SQLException {
        return new Date(getTime());
    }
}
