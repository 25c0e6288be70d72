/*
 * Streams bytes from UDP datagrams received on a socket bound to the host and port in a DataSpec
 * URI, joining the group first when the address is multicast. open() resolves the address, creates
 * the socket with an 8-second receive timeout and reports the transfer start. read() receives one
 * datagram at a time into a fixed buffer and hands its bytes out across as many calls as the
 * caller needs. close() leaves any group, closes the socket and resets every field. The length is
 * never known in advance, and a read that needs a new datagram blocks until one arrives or the
 * timeout passes.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

public final class UdpDataSource extends BaseDataSource {
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public InetSocketAddress socketAddress;
    public boolean opened;
    public Uri uri;
    /**
     * Applied in open() through setSoTimeout. A receive waiting longer throws
     * SocketTimeoutException, which read() wraps in UdpDataSourceException.
     */
    public final int timeoutMs = 8000;
    /**
     * Holds one datagram; DatagramPacket cuts a longer datagram to these 2000 bytes, and the rest
     * is lost.
     */
    public final byte[] packetBuffer = new byte[2000];
    public final DatagramPacket packet = new DatagramPacket(this.packetBuffer, 0, 2000);
    /**
     * Bytes of the current datagram not yet copied out; 0 makes the next read receive a new one.
     */
    public int packetBytesRemaining;

    public UdpDataSource() {
        // true marks this source as network-based for BaseDataSource's transfer listeners.
        super(true);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws UdpDataSourceException {
        // A zero-length request returns at once without touching the socket.
        if (readLength == 0) {
            return 0;
        }
        if (this.packetBytesRemaining == 0) {
            try {
                DatagramSocket datagramSocket = this.socket;
                DatagramPacket datagramPacket = this.packet;
                datagramSocket.receive(datagramPacket);
                int length = datagramPacket.getLength();
                this.packetBytesRemaining = length;
                // Listeners are told the whole datagram's size once, on receipt, not per read.
                bytesTransferred(length);
            } catch (IOException e) {
                throw new UdpDataSourceException(e);
            }
        }
        int packetLength = this.packet.getLength();
        int remaining = this.packetBytesRemaining;
        int bytesToRead = Math.min(remaining, readLength);
        // Unread bytes begin at packetLength - remaining. E.g. a 1500-byte datagram read with
        // readLength 1000 copies bytes 0 to 999 and leaves 500; the next read copies 1000 to 1499
        // and leaves 0.
        System.arraycopy(this.packetBuffer, packetLength - remaining, buffer, offset, bytesToRead);
        this.packetBytesRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public long open(DataSpec dataSpec) throws UdpDataSourceException {
        this.uri = dataSpec.uri;
        String host = uri.getHost();
        // getPort gives -1 when the URI has no port, which InetSocketAddress rejects with
        // IllegalArgumentException.
        int port = uri.getPort();
        transferInitializing(dataSpec);
        try {
            this.address = InetAddress.getByName(host);
            // The socket binds to this address, so the host must be a local address or a multicast
            // group. A failed bind is an IOException and is wrapped below.
            this.socketAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress()) {
                MulticastSocket multicastSocket = new MulticastSocket(this.socketAddress);
                this.multicastSocket = multicastSocket;
                multicastSocket.joinGroup(address);
                this.socket = multicastSocket;
            } else {
                this.socket = new DatagramSocket(this.socketAddress);
            }
            try {
                // opened is set only after the timeout is applied, so a failure before this point
                // leaves opened false.
                this.socket.setSoTimeout(this.timeoutMs);
                this.opened = true;
                transferStarted(dataSpec);
                // -1 tells the caller the length is unknown.
                return -1L;
            } catch (SocketException e) {
                throw new UdpDataSourceException(e);
            }
        } catch (IOException e2) {
            throw new UdpDataSourceException(e2);
        }
    }

    /**
     * Can run after a failed or partial open, since every field is checked for null before it is
     * released.
     */
    @Override
    public void close() {
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            // A failure to leave the group is ignored so the socket below still gets closed.
            try {
                multicastSocket.leaveGroup(address);
            } catch (IOException unused) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.socketAddress = null;
        this.packetBytesRemaining = 0;
        // The flag lets transferEnded fire only after a successful open, and only once across
        // repeated close() calls.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }
}
