/*
 * Declares the open, write, read and close contract that BjnpSocket implements.
 */
package com.bralevio.printset.core.network;

public interface IjSocket {
	int open(String ip);

	int write(byte[] data, int offset, int length);

	void close();

	byte[] read();

}
