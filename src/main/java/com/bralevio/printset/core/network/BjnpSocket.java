/*
 * Talks to a printer over a framed binary protocol. A UDP open request obtains a 16-bit session
 * id. A TCP connection then carries config, status, read and write requests, and a UDP close
 * request ends the session. Each request is built by copying a fixed header template into
 * sendBuffer and patching sequence and, where used, session id and length fields in big-endian
 * order. Each TCP reply is assembled by readBjnpPacket and checked against an eight-byte reply
 * prefix by findPrefixAndReturnTail. Callers open before read or write, which give null or -1
 * while isConnected is false, and close to release the session.
 */
package com.bralevio.printset.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public final class BjnpSocket implements IjSocket {

	/**
	 * Either 1 or 2, fixed at construction. It is written into byte 4 of the open, close, read and
	 * write headers, and it chooses the config template, reply prefixes, default port and read
	 * timeout.
	 */
	public final int protocolVersion;
	public String host;
	public int port;
	public Socket socket;
	public DataInputStream input;
	public DataOutputStream output;
	/**
	 * Session id from the UDP open reply; 0 means no session, which isConnected and closeInternal
	 * test for.
	 */
	public int sessionId;
	/**
	 * Incremented on each open reply that carried a non-zero status instead of a session id. While
	 * above 0, connect writes it and sessionIdLow into bytes 16 to 23 of the next open request;
	 * only a successful open resets them.
	 */
	public long sessionIdHigh;
	public long sessionIdLow;
	/**
	 * Shared by every request, so each send overwrites the bytes of the previous request.
	 */
	public final byte[] sendBuffer = new byte[24768];
	public final byte[] receiveBuffer = new byte[24768];
	/**
	 * Last sequence number used; nextSequence increments before returning, so the first request
	 * carries 2.
	 */
	public int sequence = 1;
	/**
	 * When true, readBjnpPacket stops waiting and returns null at its next loop check.
	 */
	public boolean cancelled;

	public BjnpSocket() {
		 protocolVersion = 1;
		port = 8611;
	}
	
	/**
	 * Type 2 selects protocol version 2 and port 8612; any other value, including 0 or 1, falls
	 * back to version 1 and port 8611.
	 */
	public BjnpSocket(int type) {
		 
		if (type == 2) {
			this.protocolVersion = 2;
			this.port = 8612;
		} else {
			this.protocolVersion = 1;
			this.port = 8611;
		}
	}
	
	public static void sleep() {
		sleep(200);		
	}
	
	/**
	 * Restores the interrupt flag rather than dropping it, so an interrupt only cuts this pause
	 * short and stays visible to the caller.
	 */
	public static void sleep(int interval) {
		try {
			Thread.sleep(interval);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@Override
	public int open(String ip) {
		return connect(port, ip);
	}

	/**
	 * The given port lasts for this session only; closeInternal and a failed connect reset port to
	 * the version default.
	 */
	public int open(int port, String ip) {
		return connect(port, ip);
	}

	@Override
	public void close() {
		closeInternal(false);
	}

	@SuppressWarnings("unused")
	public void closeInternal(boolean isPrinterCanceled) {
		try {
			if (socket != null) {
				if (isPrinterCanceled) {
					sleep(40000);
				}
				socket.close();
			}
		} catch (IOException ex) {
		}
		// Copies taken before the fields are cleared at the end.
		int sid = sessionId;
		String hst = host;
		int prt = port;
		
		if (sid != 0 && hst != null && prt != 0 && !isPrinterCanceled) {
			// Close header: sequence in bytes 8-9, session id in bytes 10-11, version in byte 4
			// and command code 17 in byte 5.
			System.arraycopy(CMD_CLOSE, 0, sendBuffer, 0, 16);
			int seq = nextSequence();
			sendBuffer[8] = (byte)(seq >> 8 & 0xFF);
			sendBuffer[9] = (byte)(seq & 0xFF);
			sendBuffer[10] = (byte)(sid >> 8 & 0xFF);
			sendBuffer[11] = (byte)(sid & 0xFF);
			if (protocolVersion == 2) {
				sendBuffer[4] = 2;
				sendBuffer[5] = 17;
			} else {
				sendBuffer[4] = 1;
				sendBuffer[5] = 17;
			}
			DatagramSocket sock1 = null;
			try {
				sock1 = new DatagramSocket();
				sock1.setSoTimeout(1000);
				sock1.send(new DatagramPacket(sendBuffer, 16, InetAddress.getByName(hst), prt));
				sleep();
				DatagramPacket packet = new DatagramPacket(receiveBuffer, receiveBuffer.length);
				// Up to 10 receive attempts, each with a 1-second timeout and a 200 ms pause after
				// a miss, so waiting for the close reply takes roughly 12 seconds at most.
				for (int i = 0; i < 10; ++i) {
					try {
						sock1.receive(packet);
						break;
					} catch (IOException ex) {
						sleep();
					}
				}
				sock1.close();
				int resultCmd = ((receiveBuffer[6] & 0xFF) << 8 | (receiveBuffer[7] & 0xFF));
				int resultSeq = ((receiveBuffer[8] & 0xFF) << 8 | (receiveBuffer[9] & 0xFF));
			} catch (IOException ex) {
				if (sock1 != null) {
					sock1.close();
				}
			}
		}
		socket = null;
		input = null;
		output = null;
		sessionId = 0;
		host = null;
		// Reset to the version default so a later open(ip) uses it even after open(port, ip)
		// changed it.
		port = protocolVersion == 2 ? 8612 : 8611;
	}



	/**
	 * Opens a session in two steps. First a UDP open request, whose reply must echo the sent
	 * sequence and then carries either a session id (status 0) or a non-zero status. Then a TCP
	 * connect and a config exchange. A non-zero status gives -1 but keeps data for the next
	 * attempt.
	 */
	public final int connect(int port, String ip) {
		// 0 - Success
		// -1 No session opened by the printer
		// -2 No address or connection already open
		// -3 Failed socket connection

		if (ip == null || socket != null || input != null || output != null) {
			return -2;
		}
		// Set before the request so closeInternal can use them if the TCP step fails.
		host = ip;
		this.port = port;
		System.arraycopy(CMD_OPEN, 0, sendBuffer, 0, 24);
		int seq = nextSequence();
		sendBuffer[8] = (byte)(seq >> 8 & 0xFF);
		sendBuffer[9] = (byte)(seq & 0xFF);
		if (protocolVersion == 2) {
			sendBuffer[4] = 2;
			sendBuffer[5] = 16;
			// The versions differ only in the version byte and the table copied to offset 152; the
			// tables at 24, 88 and 152 fill fixed-width fields after the 24-byte header.
			System.arraycopy(STR_ANDROID_SPACE, 0, sendBuffer, 24, 16);
			System.arraycopy(STR_ANDROID_USER, 0, sendBuffer, 88, 24);
			System.arraycopy(STR_ANDROID_SCANNER, 0, sendBuffer, 152, 32);
		} else {
			sendBuffer[4] = 1;
			sendBuffer[5] = 16;
			System.arraycopy(STR_ANDROID_SPACE, 0, sendBuffer, 24, 16);
			System.arraycopy(STR_ANDROID_USER, 0, sendBuffer, 88, 24);
			System.arraycopy(STR_ANDROID_DOCUMENT, 0, sendBuffer, 152, 32);
		}
		// After an earlier non-zero-status reply, sends the retry count in bytes 16-19 and that
		// reply's saved 32-bit value in bytes 20-23, both big-endian. Example: sessionIdHigh 1
		// gives bytes 16-19 = 0,0,0,1.
		if (sessionIdHigh > 0L) {
			sendBuffer[16] = (byte)(sessionIdHigh >> 24 & 0xFFL);
			sendBuffer[17] = (byte)(sessionIdHigh >> 16 & 0xFFL);
			sendBuffer[18] = (byte)(sessionIdHigh >> 8 & 0xFFL);
			sendBuffer[19] = (byte)(sessionIdHigh & 0xFFL);
			sendBuffer[20] = (byte)(sessionIdLow >> 24 & 0xFFL);
			sendBuffer[21] = (byte)(sessionIdLow >> 16 & 0xFFL);
			sendBuffer[22] = (byte)(sessionIdLow >> 8 & 0xFFL);
			sendBuffer[23] = (byte)(sessionIdLow & 0xFFL);
		}
		DatagramSocket udpSocket = null;
		int newSessionId = 0;
		try {
			udpSocket = new DatagramSocket();
			udpSocket.setSoTimeout(1000);
			// Sends the first 2048 bytes of sendBuffer as one datagram.
			udpSocket.send(new DatagramPacket(sendBuffer, 2048, InetAddress.getByName(ip), port));
			sleep();
			DatagramPacket packet = new DatagramPacket(receiveBuffer, receiveBuffer.length);
			boolean received = false;
			for (int i = 0; i < 10; ++i) {
				try {
					udpSocket.receive(packet);
					received = true;
					break;
				} catch (IOException ex) {
					sleep();
				}
			}
			udpSocket.close();
			if (received) {
				int cmd = ((receiveBuffer[6] & 0xFF) << 8 | (receiveBuffer[7] & 0xFF));
				int recvSeq = ((receiveBuffer[8] & 0xFF) << 8 | (receiveBuffer[9] & 0xFF));
				// A reply with another sequence number is ignored, leaving newSessionId 0 and the
				// result -1.
				if (recvSeq == seq) {
					if (cmd == 0) {
						// Session id is big-endian in bytes 10-11; a reply carrying 0 there ends
						// the same way as no reply.
						newSessionId = ((receiveBuffer[10] & 0xFF) << 8 | (receiveBuffer[11] & 0xFF));
						sessionIdHigh = 0L;
						sessionIdLow = 0L;
					} else {
						// Non-zero status: no session now, but the count and bytes 16-19 of the
						// reply are kept for the next open request.
						++sessionIdHigh;
						sessionIdLow = (long)(receiveBuffer[16] & 0xFF) << 24 | (long)(receiveBuffer[17] & 0xFF) << 16
								| (long)(receiveBuffer[18] & 0xFF) << 8 | (receiveBuffer[19] & 0xFF);
					}
				}
			}
		} catch (IOException ex) {
			if (udpSocket != null) {
				udpSocket.close();
			}
		}
		sessionId = newSessionId;
		if (newSessionId == 0) {
			host = null;
			this.port = protocolVersion == 2 ? 8612 : 8611;
			return -1;
		}
		sleep();
		boolean isOk = false;
		try {
			socket = new Socket();
			socket.connect(new InetSocketAddress(host, this.port), 3000);
			// Read timeout is 1 second for version 1 and 40 seconds for version 2. readBjnpPacket
			// retries after timeouts, so this sets how often it wakes, not when it gives up.
			socket.setSoTimeout(protocolVersion == 1 ? 1000 : 40000);
			socket.setTcpNoDelay(true);
			input = new DataInputStream(socket.getInputStream());
			output = new DataOutputStream(socket.getOutputStream());
			sleep();
			// Runs only after socket, input, output and sessionId are all set, because sendConfig
			// returns without sending while isConnected is false. Its IOException lands in the
			// catch and gives -3.
			sendConfig(protocolVersion == 1 ? 80 : 30);
			isOk = true;
		} catch (IOException ex) {
		}
		if (!isOk) {
			// Clears the socket and, since sessionId is non-zero here, also sends the UDP close
			// request.
			closeInternal(false);
		}
		return isOk ? 0 : -3;
	}

	/**
	 * Sends a status request on the TCP stream and returns true only when a reply containing the
	 * status prefix arrives; no connection or any IOException gives false.
	 */
	public boolean queryStatus() {
		if (!isConnected()) {
			return false;
		}
		try {
			System.arraycopy(CMD_STATUS, 0, sendBuffer, 0, 16);
			int seq = nextSequence();
			sendBuffer[8] = (byte)(seq >> 8 & 0xFF);
			sendBuffer[9] = (byte)(seq & 0xFF);
			sendBuffer[10] = (byte)(sessionId >> 8 & 0xFF);
			sendBuffer[11] = (byte)(sessionId & 0xFF);
			output.write(sendBuffer, 0, 16);
			output.flush();
			sleep(10);
			byte[] packet = readBjnpPacket(input);
			if (packet == null) {
				throw new IOException("no status response");
			}
			if (findPrefixAndReturnTail(CMD_STATUS_RESP, packet, 8) == null) {
				throw new IOException("unexpected status response");
			}
			return true;
		} catch (IOException ex) {
			return false;
		}
	}

	/**
	 * Requests one chunk of printer output. The reply is found by its version-specific prefix, the
	 * big-endian size is read from bytes 12-15, and that many bytes after the 16-byte header are
	 * returned. Gives null when not connected, on IO failure, or when the size is 0, negative or
	 * beyond the data held. Example: size 5 needs at least 21 bytes and returns bytes 16-20.
	 */
	@Override
	public byte[] read() {
		if (!isConnected()) {
			return null;
		}
		try {
			System.arraycopy(CMD_READ, 0, sendBuffer, 0, 16);
			int seq = nextSequence();
			sendBuffer[8] = (byte)(seq >> 8 & 0xFF);
			sendBuffer[9] = (byte)(seq & 0xFF);
			sendBuffer[10] = (byte)(sessionId >> 8 & 0xFF);
			sendBuffer[11] = (byte)(sessionId & 0xFF);
			if (protocolVersion == 2) {
				sendBuffer[4] = 2;
				sendBuffer[5] = 32;
			} else {
				sendBuffer[4] = 1;
				sendBuffer[5] = 32;
			}
			sendWithRetry(sendBuffer, 16);
			sleep(10);
			byte[] packet = readBjnpPacket(input);
			if (packet == null || packet.length < 16) {
				throw new IOException("short BJNP response");
			}
			byte[] payload = null;
			if (protocolVersion == 2) {
				payload = findPrefixAndReturnTail(CMD_READ_RESP_TYPE2, packet, 8);
			} else {
				payload = findPrefixAndReturnTail(CMD_READ_RESP_TYPE1, packet, 8);
			}

			if (payload == null || payload.length < 16) {
				throw new IOException("unexpected read response");
			}
			int size = ((payload[12] & 0xFF) << 24 | (payload[13] & 0xFF) << 16 | (payload[14] & 0xFF) << 8
					| (payload[15] & 0xFF));
			if (size <= 0) {
				throw new IOException("empty payload");
			}
			if (size > payload.length - 16) {
				throw new IOException("truncated payload");
			}
			byte[] chunk = new byte[size];
			System.arraycopy(payload, 16, chunk, 0, size);
			return chunk;
		} catch (IOException ex) {
			return null;
		}
	}
	/**
	 * Sends the 20-byte config request with sizeValue in byte 19 and waits for the
	 * version-specific config reply. Only the low 8 bits of sizeValue go out, so 300 would be sent
	 * as 44. Throws IOException when the reply is missing or wrong.
	 */
	public void sendConfig(int sizeValue) throws IOException {
		if (!isConnected()) {
			return;
		}
		if (protocolVersion == 2) {
			System.arraycopy(CMD_CONFIG_TYPE2, 0, sendBuffer, 0, 20);
		} else {
			System.arraycopy(CMD_CONFIG_TYPE1, 0, sendBuffer, 0, 20);
		}
		int seq = nextSequence();
		sendBuffer[8] = (byte)(seq >> 8 & 0xFF);
		sendBuffer[9] = (byte)(seq & 0xFF);
		sendBuffer[10] = (byte)(sessionId >> 8 & 0xFF);
		sendBuffer[11] = (byte)(sessionId & 0xFF);
		sendBuffer[16] = 0;
		sendBuffer[17] = 0;
		sendBuffer[18] = 0;
		sendBuffer[19] = (byte)(sizeValue & 0xFF);
		output.write(sendBuffer, 0, 20);
		output.flush();
		sleep(10);
		byte[] packet = readBjnpPacket(input);
		if (packet == null) {
			throw new IOException("no config response");
		}
		if (findPrefixAndReturnTail(protocolVersion == 2 ? CMD_CONFIG_RESP : CMD_CONFIG_RESP_TYPE1, packet, 8) == null) {
			throw new IOException("unexpected config response");
		}
	}

	/**
	 * Sends at most 4096 bytes from data at offset and returns how many the printer acknowledged,
	 * which may be fewer than length, so callers loop on the result. Gives -1 on no connection,
	 * null data, length below 1, or any IO error.
	 */
	@Override
	public int write(byte[] data, int offset, int length) {
		if (!isConnected() || data == null || length < 1) {
			return -1;
		}
		int lengthToWrite = Math.min(length, 4096);
		long startm = System.currentTimeMillis();
		int totalWritten = 0;
		try {
			// Keeps resending the unacknowledged remainder until all is acknowledged or 4 seconds
			// pass; leaving on the time limit returns the partial total.
			while (System.currentTimeMillis() - startm <= 4000L) {
				System.arraycopy(CMD_WRITE, 0, sendBuffer, 0, 16);
				if (protocolVersion == 2) {
					sendBuffer[4] = 2;
					sendBuffer[5] = 33;
				} else {
					sendBuffer[4] = 1;
					sendBuffer[5] = 33;
				}
				int seq = nextSequence();
				sendBuffer[8] = (byte)(seq >> 8 & 0xFF);
				sendBuffer[9] = (byte)(seq & 0xFF);
				sendBuffer[10] = (byte)(sessionId >> 8 & 0xFF);
				sendBuffer[11] = (byte)(sessionId & 0xFF);
				// Each request carries everything still unacknowledged. Example: length 10000 is
				// capped to 4096; if the first ack reports 3000, the next request sends the
				// remaining 1096 bytes starting at offset+3000.
				int chunkSize = lengthToWrite - totalWritten;
				sendBuffer[12] = (byte)(chunkSize >> 24 & 0xFF);
				sendBuffer[13] = (byte)(chunkSize >> 16 & 0xFF);
				sendBuffer[14] = (byte)(chunkSize >> 8 & 0xFF);
				sendBuffer[15] = (byte)(chunkSize & 0xFF);
				System.arraycopy(data, offset + totalWritten, sendBuffer, 16, chunkSize);
				sendWithRetry(sendBuffer, 16 + chunkSize);
				byte[] response = readBjnpPacket(input);
				if (response == null) {
					throw new IOException("no write response");
				}
				byte[] ack = null;
				if (protocolVersion == 2) {
					ack = findPrefixAndReturnTail(CMD_WRITE_RESP_TYPE2, response, 8);
				} else {
					ack = findPrefixAndReturnTail(CMD_WRITE_RESP_TYPE1, response, 8);
				}
				if (ack == null || ack.length < 20) {
					throw new IOException("unexpected write response");
				}
				// Acknowledged count is big-endian in bytes 16-19 of the reply.
				int written = ((ack[16] & 0xFF) << 24 | (ack[17] & 0xFF) << 16 | (ack[18] & 0xFF) << 8
						| (ack[19] & 0xFF));
				if (written < 0) {
					throw new IOException("unexpected write response");
				}
				totalWritten += written;
				if (totalWritten >= lengthToWrite) {
					break;
				}
				sleep(200);
			}
		} catch (IOException e) {
			return -1;
		}
		return totalWritten;
	}

	/**
	 * Header templates: bytes 4 and 5 hold version and command code, bytes 8-11 sequence and
	 * session id, bytes 12-15 payload length. The methods patch these fields in sendBuffer.
	 */
	public static final byte[] CMD_CLOSE = new byte[] { 66, 74, 78, 80, 1, 17, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Fixed-width name fields copied into the open request at offsets 24, 88 and 152.
	 */
	public static final byte[] STR_ANDROID_SPACE = new byte[] {
			0, 97, 0, 110, 0, 100, 0, 114, 0, 111, 0, 105, 0, 100, 0, 32
	};
	public static final byte[] STR_ANDROID_USER = new byte[] {
			0, 97, 0, 110, 0, 100, 0, 114, 0, 111, 0, 105, 0, 100, 0, 32, 0, 117, 0, 115, 0, 101, 0, 114
	};
	public static final byte[] STR_ANDROID_DOCUMENT = new byte[] {
			0, 97, 0, 110, 0, 100, 0, 114, 0, 111, 0, 105, 0, 100, 0, 32,
			0, 100, 0, 111, 0, 99, 0, 117, 0, 109, 0, 101, 0, 110, 0, 116
	};
	public static final byte[] STR_ANDROID_SCANNER = new byte[] {
			0, 97, 0, 110, 0, 100, 0, 114, 0, 111, 0, 105, 0, 100, 0, 32,
			0, 115, 0, 99, 0, 97, 0, 110, 0, 110, 0, 101, 0, 114, 0, 0
	};
	public static final byte[] CMD_OPEN = new byte[] {
			66, 74, 78, 80, 1, 16, 0, 0, 0, 0, 0, 0, 0, 0, 1, -120,
			0, 0, 0, 0, 0, 0, 0, 0
	};
	public static final byte[] CMD_READ = new byte[] { 66, 74, 78, 80, 1, 32, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static final byte[] BJNP_MAGIC = new byte[] { 66, 74, 78, 80 };
	public static final byte[] CMD_CONFIG_TYPE1 = new byte[] {
			66, 74, 78, 80, 1, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 30
	};
	/**
	 * Reply prefixes are compared on 8 bytes only, so the sequence and session fields after them
	 * are not checked.
	 */
	public static final byte[] CMD_CONFIG_RESP = new byte[] { 66, 74, 78, 80, -126, 20, 0, 0 };
	public static final byte[] CMD_CONFIG_RESP_TYPE1 = new byte[] { 66, 74, 78, 80, -127, 20, 0, 0 };
	public static final byte[] CMD_STATUS = new byte[] { 66, 74, 78, 80, 1, 49, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static final byte[] CMD_WRITE = new byte[] { 66, 74, 78, 80, 1, 33, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static final byte[] CMD_WRITE_RESP_TYPE1 = new byte[] { 66, 74, 78, 80, -127, 33, 0, 0 };
	public static final byte[] CMD_WRITE_RESP_TYPE2 = new byte[] { 66, 74, 78, 80, -126, 33, 0, 0 };
	public static final byte[] CMD_READ_RESP_TYPE1 = new byte[] { 66, 74, 78, 80, -127, 32, 0, 0 };
	public static final byte[] CMD_READ_RESP_TYPE2 = new byte[] { 66, 74, 78, 80, -126, 32, 0, 0 };
	public static final byte[] CMD_CONFIG_TYPE2 = new byte[] {
			66, 74, 78, 80, 2, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 30
	};

	public static final byte[] CMD_STATUS_RESP = new byte[] { 66, 74, 78, 80, -127, 49, 0, 0 };

/*
 * ---------- Вспомогательные методы ----------
 */

	public static byte[] findPrefixAndReturnTail(byte[] pattern, byte[] source, int length) {
		// Searches source for the first length bytes of pattern at any offset and returns source
		// from the match on: the same array when the match is at 0, otherwise a copy. Gives null
		// when nothing matches, an array is null, length is not positive, or either array is
		// shorter than length. Example: a match at index 3 of a 20-byte source returns a new
		// 17-byte array.
		if (pattern == null || source == null || length <= 0 || pattern.length < length || source.length < length) {
			return null;
		}
		for (int i = 0; i <= source.length - length; i++) {
			boolean match = true;
			for (int j = 0; j < length; j++) {
				if (source[i + j] != pattern[j]) {
					match = false;
					break;
				}
			}
			if (match) {
				if (i == 0) {
					return source;
				}
				return Arrays.copyOfRange(source, i, source.length);
			}
		}
		return null;
	}

	public static byte[] splice(byte[] base, byte[] append, int appendLength) {
		// Returns a new array holding base followed by the first appendLength bytes of append;
		// base is not modified, and appendLength must not exceed append.length.
		int baseLength = (base == null) ? 0 : base.length;
		byte[] result = new byte[baseLength + appendLength];

		if (base == null) {
			System.arraycopy(append, 0, result, 0, appendLength);
		} else {
			System.arraycopy(base, 0, result, 0, baseLength);
			System.arraycopy(append, 0, result, baseLength, appendLength);
		}

		return result;
	}

	public final boolean isConnected() {
		// A session needs all three stream objects and a non-zero sessionId.
		return socket != null && input != null && output != null && sessionId != 0;
	}

	public final int nextSequence() {
		sequence = sequence + 1;
		// Wraps from 65535 to 1, so the value fits the 16-bit sequence field and is never 0.
		if (sequence < 1 || sequence > 65535) {
			sequence = 1;
		}
		return sequence;
	}

	public final void sendWithRetry(byte[] buffer, int length) throws IOException {
		// Retries only on SocketTimeoutException, for up to 4 attempts; the fourth timeout and any
		// other IOException propagate to the caller.
		for (int attempt = 0; attempt < 4; attempt++) {
			try {
				output.write(buffer, 0, length);
				output.flush();
				return;
			} catch (SocketTimeoutException e) {
				if (attempt == 3) {
					throw e;
				}
			}
		}
	}

	/**
	 * Чтение одного BJNP-пакета
	 */
	
	public byte[] readBjnpPacket(DataInputStream dataInputStream) {
		// Reads one reply. Bytes accumulate until at least 16 arrive, the buffer is cut to start
		// at the first BJNP_MAGIC, and reading continues until the big-endian length in bytes
		// 12-15 plus the 16-byte header is held. Read timeouts only pause 500 ms and retry. End of
		// stream, other IOExceptions, no magic, or cancelled all give null.
		byte[] tempBuffer = new byte[2048];
		byte[] packetBuffer = null;

		while (!cancelled) {
			try {
				int bytesRead = dataInputStream.read(tempBuffer);
				if (bytesRead < 0) {
					return null;
				}

				packetBuffer = splice(packetBuffer, tempBuffer, bytesRead);
				if (packetBuffer.length < 16) {
					// Ждем полный заголовок
					sleep(500);
					continue;
				}

				// Bytes before the magic are dropped; with no magic in 16 or more bytes the read
				// gives up.
				byte[] actualPacket = findPrefixAndReturnTail(BJNP_MAGIC, packetBuffer, BJNP_MAGIC.length);
				if (actualPacket == null) {
					return null;
				}
				if (actualPacket.length < 16) {
					// Ждем полный заголовок
					sleep(500);
					continue;
				}

				// Размер данных в заголовке
				int dataLength = ((actualPacket[15] & 0xFF) | ((actualPacket[14] & 0xFF) << 8) | ((actualPacket[13] & 0xFF) << 16) | ((actualPacket[12] & 0xFF) << 24));

				// Дочитываем до полного пакета
				while (actualPacket.length < dataLength + 16) {
					if (cancelled) {
						return null;
					}
					try {
						int nextRead = dataInputStream.read(tempBuffer);
						if (nextRead < 0) {
							return null;
						}
						actualPacket = splice(actualPacket, tempBuffer, nextRead);
					} catch (SocketTimeoutException e) {
						sleep(500);
					} catch (IOException e) {
						return null;
					}
				}

				// Example: a length field of 100 returns once at least 116 bytes from the magic on
				// are held.
				return actualPacket;

			} catch (SocketTimeoutException e) {
				sleep(500);
			} catch (IOException e) {
				return null;
			}
		}

		return null;
	}
}
