package org.jalbetro.engine;

public abstract class ArraySorter {
    private static final int partitionLongs(long[] jArr, int i, int i2) {
        long j = jr1.t(jArr, (i + i2) / 2);
        while (i <= i2) {
            while (Long.compareUnsigned(jr1.t(jArr, i), j) < 0) {
                i++;
            }
            while (Long.compareUnsigned(jr1.t(jArr, i2), j) > 0) {
                i2--;
            }
            if (i <= i2) {
                long j2 = jr1.t(jArr, i);
                jr1.A(jArr, i, jr1.t(jArr, i2));
                jr1.A(jArr, i2, j2);
                i++;
                i2--;
            }
        }
        return i;
    }

    private static final int partitionBytes(byte[] bArr, int i, int i2) {
        byte b = wq1.t(bArr, (i + i2) / 2);
        while (i <= i2) {
            while (ff0.t(wq1.t(bArr, i) & 0xff, b & 0xff) < 0) {
                i++;
            }
            while (ff0.t(wq1.t(bArr, i2) & 0xff, b & 0xff) > 0) {
                i2--;
            }
            if (i <= i2) {
                byte b2 = wq1.t(bArr, i);
                wq1.A(bArr, i, wq1.t(bArr, i2));
                wq1.A(bArr, i2, b2);
                i++;
                i2--;
            }
        }
        return i;
    }

    private static final int partitionShorts(short[] sArr, int i, int i2) {
        short s = vr1.t(sArr, (i + i2) / 2);
        while (i <= i2) {
            while (ff0.t(vr1.t(sArr, i) & 0xffff, s & 0xffff) < 0) {
                i++;
            }
            while (ff0.t(vr1.t(sArr, i2) & 0xffff, s & 0xffff) > 0) {
                i2--;
            }
            if (i <= i2) {
                short s2 = vr1.t(sArr, i);
                vr1.A(sArr, i, vr1.t(sArr, i2));
                vr1.A(sArr, i2, s2);
                i++;
                i2--;
            }
        }
        return i;
    }

    private static final int partitionInts(int[] iArr, int i, int i2) {
        int i3 = br1.t(iArr, (i + i2) / 2);
        while (i <= i2) {
            while (Integer.compareUnsigned(br1.t(iArr, i), i3) < 0) {
                i++;
            }
            while (Integer.compareUnsigned(br1.t(iArr, i2), i3) > 0) {
                i2--;
            }
            if (i <= i2) {
                int i4 = br1.t(iArr, i);
                br1.A(iArr, i, br1.t(iArr, i2));
                br1.A(iArr, i2, i4);
                i++;
                i2--;
            }
        }
        return i;
    }

    private static final void quickSortLongs(long[] jArr, int i, int i2) {
        int partitionLongs = partitionLongs(jArr, i, i2);
        int i3 = partitionLongs - 1;
        if (i < i3) {
            quickSortLongs(jArr, i, i3);
        }
        if (partitionLongs < i2) {
            quickSortLongs(jArr, partitionLongs, i2);
        }
    }

    private static final void quickSortBytes(byte[] bArr, int i, int i2) {
        int partitionBytes = partitionBytes(bArr, i, i2);
        int i3 = partitionBytes - 1;
        if (i < i3) {
            quickSortBytes(bArr, i, i3);
        }
        if (partitionBytes < i2) {
            quickSortBytes(bArr, partitionBytes, i2);
        }
    }

    private static final void quickSortShorts(short[] sArr, int i, int i2) {
        int partitionShorts = partitionShorts(sArr, i, i2);
        int i3 = partitionShorts - 1;
        if (i < i3) {
            quickSortShorts(sArr, i, i3);
        }
        if (partitionShorts < i2) {
            quickSortShorts(sArr, partitionShorts, i2);
        }
    }

    private static final void quickSortInts(int[] iArr, int i, int i2) {
        int partitionInts = partitionInts(iArr, i, i2);
        int i3 = partitionInts - 1;
        if (i < i3) {
            quickSortInts(iArr, i, i3);
        }
        if (partitionInts < i2) {
            quickSortInts(iArr, partitionInts, i2);
        }
    }

    public static final void sortLongs(long[] jArr, int i, int i2) {
        ff0.p(jArr, "array");
        quickSortLongs(jArr, i, i2 - 1);
    }

    public static final void sortBytes(byte[] bArr, int i, int i2) {
        ff0.p(bArr, "array");
        quickSortBytes(bArr, i, i2 - 1);
    }

    public static final void sortShorts(short[] sArr, int i, int i2) {
        ff0.p(sArr, "array");
        quickSortShorts(sArr, i, i2 - 1);
    }

    public static final void sortInts(int[] iArr, int i, int i2) {
        ff0.p(iArr, "array");
        quickSortInts(iArr, i, i2 - 1);
    }
}
