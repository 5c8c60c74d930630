/*
 * Converts between bytes and standard Base64 text using two lookup tables that a static block
 * builds once. encode turns each three input bytes into four table characters and pads a final
 * one- or two-byte remainder with '='. decode strips whitespace in place, requires a multiple of
 * four characters, decodes every group but the last directly, and handles padding only in the last
 * group. Malformed input makes decode return null, and a null argument gives null from either
 * method.
 */
package com.caldeno.mama.alipay.sdk.pay.demo;

/**
 * Base 64 Codec implemented as described in RFC 2045 - 6.8 - for use in
 * implementing MIME.
 * 
 */
public final class Base64Codec
{
	private static char PAD_CHAR = '=';
	/**
	 * Maps an ASCII code to its 6-bit value, or to -1 for characters outside the alphabet. It is
	 * indexed by char, so the index must stay below 128.
	 */
	private static byte[] DECODE_TABLE = new byte[128];
	/**
	 * Inverse of DECODE_TABLE: indexes 0–25 give 'A'–'Z', 26–51 give 'a'–'z', 52–61 give '0'–'9',
	 * then come '+' and '/'.
	 */
	private static char[] ENCODE_TABLE = new char[64];
	static
	{
		int i, j;
		for (i = 0; i < 128; i++)
		{
			// Every slot starts as -1, so only the letters, digits, '+' and '/' set below count as
			// valid.
			DECODE_TABLE[i] = -1;
		}
		for (i = 'Z'; i >= 'A'; i--)
		{
			DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (i = 'z'; i >= 'a'; i--)
		{
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (i = '9'; i >= '0'; i--)
		{
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
		// Encoding table
		for (i = 0; i <= 25; i++)
		{
			ENCODE_TABLE[i] = (char) ('A' + i);
		}
		for (i = 26, j = 0; i <= 51; i++, j++)
		{
			ENCODE_TABLE[i] = (char) ('a' + j);
		}
		for (i = 52, j = 0; i <= 61; i++, j++)
		{
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';

	}

    /** 
     * Is character some whitespace character that MUST be ignored.
     * 
     * @param c character to test
     * 
     * @return true - c is whitespace. 
     */
    private static boolean isWhitespace(char c)
    {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

	/**
	 * Is this the pad character.
	 */
	private static boolean isPad(char c)
	{
		return (c == PAD_CHAR);
	}

	private static boolean isBase64Char(char c)
	{
		// The range check runs first, so a char of 128 or more never indexes the table.
		return ((c < 128) && (DECODE_TABLE[c] != -1));
	};

	/**
	 * Encodes binary data into Base64.
	 * 
	 * @param binaryData
	 *            Array containing binary data to encode.
	 * @return Base64-encoded string.
	 */
	public static String encode(byte[] binaryData)
	{
		String result = null;
		if (binaryData != null)
		{
            char[] ret = null;
			int i = 0;
			// Works in bits. Every 24 bits (three bytes) become four output characters, and a
			// remainder r of 8 or 16 bits becomes one more padded quartet. For 4 input bytes, len
			// is 32, c is 1 and r is 8, so the output has 8 characters.
			int len = binaryData.length * 8;
			if (len == 0)
				ret = new char[0];
			else
			{
				int j = 0;
				int r = len % 24;
				int c = len / 24;
				ret = new char[(r > 0) ? (c + 1) * 4 : c * 4];

				for (; i < c; i++)
				{
					byte firstByte = binaryData[j++];
					byte secondByte = binaryData[j++];
					byte thirdByte = binaryData[j++];

					// This holds the low four bits of secondByte, and the next line holds the low
					// two bits of firstByte.
					byte firstByteLowestMostDigit = (byte) (secondByte & 0x0f);
					byte secondByteLowestMostDigit = (byte) (firstByte & 0x03);

					// Java's >> keeps the sign, so for a negative byte the XOR clears the copied
					// top bits. For 0xFF, -1 >> 2 is still -1, and XOR 0xc0 leaves 63, a valid
					// table index.
					byte foreFirstByteHigh3Bit = (firstByte & 0x80) == 0 ? (byte) (firstByte >> 2)
					        : (byte) ((firstByte >> 2) ^ 0xc0);

					byte foreSecondByte = (secondByte & 0x80) == 0 ? (byte) (secondByte >> 4)
					        : (byte) ((secondByte >> 4) ^ 0xf0);

					byte foreThirdByte = (thirdByte & 0x80) == 0 ? (byte) (thirdByte >> 6)
					        : (byte) ((thirdByte >> 6) ^ 0xfc);

					// For "Man" (77, 97, 110) the four indexes are 77>>2 = 19, (77&3)<<4 | 97>>4 =
					// 22, (97&0xf)<<2 | 110>>6 = 5 and 110&0x3f = 46, which gives "TWFu".
					ret[i * 4] = ENCODE_TABLE[foreFirstByteHigh3Bit];
					ret[i * 4 + 1] = ENCODE_TABLE[foreSecondByte | secondByteLowestMostDigit << 4];
					ret[i * 4 + 2] = ENCODE_TABLE[foreThirdByte | firstByteLowestMostDigit << 2];
					ret[i * 4 + 3] = ENCODE_TABLE[thirdByte & 0x3f];
				}

				// One leftover byte gives two characters plus "==". A single 'M' (77) encodes as
				// indexes 19 and (77&3)<<4 = 16, which gives "TQ==".
				if (r == 8)
				{
					byte firstByte = binaryData[j];
					byte secondByteLowestMostDigit = (byte) (firstByte & 0x03);
					byte foreFirstByteHigh3Bit = (firstByte & 0x80) == 0 ? (byte) (firstByte >> 2)
					        : (byte) ((firstByte >> 2) ^ 0xc0);

					ret[i * 4] = ENCODE_TABLE[foreFirstByteHigh3Bit];
					ret[i * 4 + 1] = ENCODE_TABLE[secondByteLowestMostDigit << 4];
					ret[i * 4 + 2] = PAD_CHAR;
					ret[i * 4 + 3] = PAD_CHAR;
				}
				else if (r == 16)
				{
					// Two leftover bytes give three characters plus one '='. The third index uses
					// only the low four bits of the second byte, shifted left by two.
					byte firstByte = binaryData[j];
					byte secondByte = binaryData[j + 1];

					byte firstByteLowestMostDigit = (byte) (secondByte & 0x0f);
					byte secondByteLowestMostDigit = (byte) (firstByte & 0x03);

					byte foreFirstByteHigh3Bit = (firstByte & 0x80) == 0 ? (byte) (firstByte >> 2)
					        : (byte) ((firstByte >> 2) ^ 0xc0);

					byte foreSecondByte = (secondByte & 0x80) == 0 ? (byte) (secondByte >> 4)
					        : (byte) ((secondByte >> 4) ^ 0xf0);

					ret[i * 4] = ENCODE_TABLE[foreFirstByteHigh3Bit];
					ret[i * 4 + 1] = ENCODE_TABLE[foreSecondByte | secondByteLowestMostDigit << 4];
					ret[i * 4 + 2] = ENCODE_TABLE[firstByteLowestMostDigit << 2];
					ret[i * 4 + 3] = PAD_CHAR;
				}
			}
			result = new String(ret);
		}
		return result;
	}

	/**
	 * Decodes Base64 data into octets
	 * 
	 * @param base64String
	 *            String containing Base64 data
	 * @return Array containing decoded data.
	 */
	public static byte[] decode(String base64String)
	{
		byte[] result = null;

		if (base64String != null)
		{
			char[] base64Data = base64String.toCharArray();
			// Whitespace is removed by compacting the same array, so only the first len characters
			// count afterwards.
			int len = stripWhitespace(base64Data); // removes in-line white-spaces
			// A length not divisible by four gives null. A string of only whitespace gives len 0
			// and an empty array.
			if (len % 4 != 0)
			{
				return result; // must be divisible by 4
			}
			int nbrGroups = len / 4;
			if (nbrGroups == 0)
			{
				result = new byte[0]; // empty array
			}
			else
			{
				byte temp[] = new byte[nbrGroups * 3];
				int group = 0, i = 0, j = 0;
				// Every group except the last must be four alphabet characters. '=' is not in
				// DECODE_TABLE, so padding before the end makes the method return null.
				for (group = 0; group < nbrGroups - 1; group++)
				{
					char p1 = base64Data[i++];
					if (!isBase64Char(p1))
					{
						return result;
					}
					char p2 = base64Data[i++];
					if (!isBase64Char(p2))
					{
						return result;
					}
					char p3 = base64Data[i++];
					if (!isBase64Char(p3))
					{
						return result;
					}
					char p4 = base64Data[i++];
					if (!isBase64Char(p4))
					{
						return result;
					}
					byte dp1 = DECODE_TABLE[p1];
					byte dp2 = DECODE_TABLE[p2];
					byte dp3 = DECODE_TABLE[p3];
					byte dp4 = DECODE_TABLE[p4];
					// Rebuilds 24 bits. The first byte is dp1's six bits plus dp2's top two, the
					// second is dp2's low four plus dp3's top four, and the third is dp3's low two
					// plus dp4.
					temp[j++] = (byte) ((dp1 << 2) | (dp2 >> 4));
					temp[j++] = (byte) (((dp2 & 0xf) << 4) | ((dp3 >> 2) & 0xf));
					temp[j++] = (byte) ((dp3 << 6) | dp4);
				}
				char p1 = base64Data[i++];
				if (!isBase64Char(p1))
				{
					return result;
				}
				char p2 = base64Data[i++];
				if (!isBase64Char(p2))
				{
					return result;
				}
				char p3 = base64Data[i++];
				char p4 = base64Data[i++];
				// The last group is either four alphabet characters, "xx==" for one byte or "xxx="
				// for two. Any other mix leaves result null.
				if (isBase64Char(p3) && isBase64Char(p4))
				{
					byte dp1 = DECODE_TABLE[p1];
					byte dp2 = DECODE_TABLE[p2];
					byte dp3 = DECODE_TABLE[p3];
					byte dp4 = DECODE_TABLE[p4];
					temp[j++] = (byte) ((dp1 << 2) | (dp2 >> 4));
					temp[j++] = (byte) (((dp2 & 0xf) << 4) | ((dp3 >> 2) & 0xf));
					temp[j++] = (byte) ((dp3 << 6) | dp4);
					result = temp;
				}
				else if (isPad(p3) && isPad(p4))
				{
					// For "QQ==", 'Q' is 16, its low four bits are zero, and the byte is 16<<2 |
					// 16>>4 = 65. Nonzero low bits are bits one byte cannot carry, so null is
					// returned.
					if ((DECODE_TABLE[p2] & 0xf) != 0)
					{
						return result; // last 4 bits must be zero
					}
					// After the loop, group is nbrGroups - 1 and j is group*3, so the final byte
					// lands right after the copied full groups.
					byte[] tmp = new byte[group * 3 + 1];
					System.arraycopy(temp, 0, tmp, 0, group * 3);
					byte dp1 = DECODE_TABLE[p1];
					byte dp2 = DECODE_TABLE[p2];
					tmp[j] = (byte) ((dp1 << 2) | (dp2 >> 4));
					result = tmp;
				}
				else if (!isPad(p3) && isPad(p4))
				{
					byte p3data = DECODE_TABLE[p3];
					// For "QUI=", 'I' is 8, its low two bits are zero, and the output bytes are 65
					// and 66. A p3 that is neither pad nor alphabet maps to -1, whose low bits are
					// set, so it also yields null.
					if ((p3data & 0x3) != 0)
					{
						return result; // last 2 bits must be zero
					}
					byte tmp[] = new byte[group * 3 + 2];
					System.arraycopy(temp, 0, tmp, 0, group * 3);
					byte dp1 = DECODE_TABLE[p1];
					byte dp2 = DECODE_TABLE[p2];
					byte dp3 = DECODE_TABLE[p3];
					tmp[j++] = (byte) ((dp1 << 2) | (dp2 >> 4));
					tmp[j++] = (byte) (((dp2 & 0xf) << 4) | ((dp3 >> 2) & 0xf));
					result = tmp;
				}
			}
		}
		return result;
	}

	// ---------------------------------------------------------------------------------
	// Internal methods
	// ---------------------------------------------------------------------------------

	/**
	 * Remove whitespace from MIME containing encoded Base64 data.
	 * <p/>
	 * According to RFC 2045,section 6.8, whitespace MUST be ignored.
	 * 
	 * @param data
	 *            the byte array of base64 data (with WS)
	 * @return the new length
	 */
    private static int stripWhitespace(char data[])
    {
        // Each non-whitespace char is copied down to index newSize, which never passes i, so no
        // unread char is overwritten. A null array gives 0.
        int newSize = 0;
        if (data != null)
        {
            int len = data.length;
			for (int i = 0; i < len; i++)
            {
				if (!isWhitespace(data[i]))
				{
                    data[newSize++] = data[i];
				}
			}
        }
        return newSize;
    }
}
