package net.pelvevik.android.ips;

import android.util.Log;

import util.StringCipher;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

final class BeaconBytes {

	final private static char[] HEX_DIGITS = StepTracker.unmaskText("").toCharArray();

	public static String parseIBeacon(final byte[] scanRecord) {

		int startByte = 0;
		boolean patternFound = false;

		try {
			while (!patternFound && startByte + 6 < scanRecord.length) {
				if (scanRecord[startByte + 1] == (byte) 0xFF && //Manufacturer specific data
						scanRecord[startByte + 2] == (byte) 0x4C && //Apple's company ID
						scanRecord[startByte + 3] == (byte) 0x00 && //Apple's company ID
						scanRecord[startByte + 4] == (byte) 0x02 && //iBeacon type
						scanRecord[startByte + 5] == (byte) 0x15) { //iBeacon data length

					patternFound = true;
					// the UUID follows the 6-byte prefix
					startByte += 6;
				} else {
					startByte += (scanRecord[startByte] & 0xff) + 1;
				}
			}

			if (patternFound) {
				byte[] uuidBytes = Arrays.copyOfRange(scanRecord, startByte, startByte + 16);

				int major = (scanRecord[startByte + 16] & 0xff) * 0x100 + (scanRecord[startByte + 17] & 0xff);

				int minor = (scanRecord[startByte + 18] & 0xff) * 0x100 + (scanRecord[startByte + 19] & 0xff);

				ByteBuffer bb = ByteBuffer.wrap(uuidBytes);
				UUID uuid = new UUID(bb.getLong(), bb.getLong());

				return uuid.toString() + StringCipher.decode("") + major + StepTracker.unmaskText("") + minor;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			Log.e(StringCipher.decode(""),
					StepTracker.unmaskText(""));
		}
		return null;
	}

	public static String parseServiceData(final byte[] serviceData) {
        final byte[] serviceUuidBytes = Arrays.copyOfRange(serviceData, 2, 12);
        final byte[] namespaceIdBytes = Arrays.copyOfRange(serviceData, 12, 18);
        // pad the 6 bytes to 8 so they can be read as a long
        byte[] namespaceId = concat(new byte[]{0x00, 0x00}, Arrays.copyOf(namespaceIdBytes, 6));

        final String serviceUuid = toHex(serviceUuidBytes);
        final long namespaceIdLong = ByteBuffer.wrap(namespaceId).getLong();

        return serviceUuid + StringCipher.decode("") + namespaceIdLong;
    }

    /**
     * Returns the power value provided by the beacon, or -1 if it is not provided or out of range.
     *
     * @param scanRecord - an array of the raw bytes that were received.
     * @return a value from 1 to 100, or -1 if value not provided.
     */
    public static int readTxPower(byte[] scanRecord) {
        int txPower;
        if (scanRecord.length == 31 || scanRecord.length == 62) {
            txPower = 0xFF & scanRecord[30];

            if (txPower <= 0 || txPower > 100) {
                return -1;
            } else {
                return txPower;
            }
        } else {
            return -1;
        }
    }

	private static String toHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_DIGITS[v >>> 4];
			hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
		}
		return new String(hexChars);
	}

	public static byte[] fromHex(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
					+ Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	public static byte[] uuidToBytes(UUID uuid){
		ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
		bb.putLong(uuid.getMostSignificantBits());
		bb.putLong(uuid.getLeastSignificantBits());

		return bb.array();
	}

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
