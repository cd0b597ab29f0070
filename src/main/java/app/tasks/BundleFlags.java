/*
 * Immutable pair of booleans in which explicit records whether a value was supplied and flag holds
 * that value. The no-argument constructor gives (false, false) and the one-argument constructor
 * gives (true, arg). Equality and hashing use both fields, so an unset instance is not equal to an
 * explicit false.
 */
package app.tasks;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;

import util.Platform;

public final class BundleFlags extends BundleValue {

    public static final String FIELD_FIRST;

    public static final String FIELD_SECOND;

    public static final ComposeNodeHelper CREATOR;
    public final boolean explicit;
    public final boolean flag;

    static {
        int version = Platform.SDK_INT;
        // The field keys are the numbers 1 and 2 written in base 36, which gives the strings "1"
        // and "2".
        FIELD_FIRST = Integer.toString(1, 36);
        FIELD_SECOND = Integer.toString(2, 36);
        CREATOR = new ComposeNodeHelper(2);
    }

    public BundleFlags() {
        explicit = false;
        flag = false;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof BundleFlags)) {
            return false;
        }
        BundleFlags other = (BundleFlags) obj;
        return flag == other.flag && explicit == other.explicit;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(explicit, flag);
    }

    public BundleFlags(boolean explicit) {
        this.explicit = true;
        flag = explicit;
    }
}
