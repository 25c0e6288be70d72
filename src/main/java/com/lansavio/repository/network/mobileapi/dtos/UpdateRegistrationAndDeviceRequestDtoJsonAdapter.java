package com.lansavio.repository.network.mobileapi.dtos;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.DK;
import unnamed.NK;
import unnamed.PK;
import unnamed.UK;
import unnamed.UT;
import unnamed.Zu;
import unnamed.jP;
import unnamed.kn0;

/**
 * Adapter for UpdateRegistrationAndDeviceRequestDto. All four properties are optional strings.
 */
public final class UpdateRegistrationAndDeviceRequestDtoJsonAdapter extends DK {
    public final NK options;
    public final DK stringAdapter;
    /**
     * Filled on the first read that lacks a key, then reused. Concurrent first reads may each
     * store an equivalent constructor.
     */
    public volatile Constructor constructorRef;
    public UpdateRegistrationAndDeviceRequestDtoJsonAdapter(UT moshi) {
        jP.j(moshi, "moshi");
        // Position gives both the case number and the mask bit: name 0, operatingSystemVersion 1,
        // notificationToken 2, applicationVersion 3.
        this.options = NK.a( "name", "operatingSystemVersion", "notificationToken", "applicationVersion");
        // This single String adapter reads and writes all four properties.
        this.stringAdapter = moshi.d(String.class, Zu.a, "name");
    }

    @Override
    public Object a(PK reader) {
        try {
            jP.j(reader, "reader");
            reader.b();
            // Each cleared bit marks a property present in the JSON
            int mask = -1;
            String name = null;
            String operatingSystemVersion = null;
            String notificationToken = null;
            String applicationVersion = null;

            while (reader.A()) {
                switch (reader.m0(this.options)) {
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        name = (String) this.stringAdapter.a(reader);
                        mask &= -2;
                        break;
                    case 1:
                        operatingSystemVersion = (String) this.stringAdapter.a(reader);
                        mask &= -3;
                        break;
                    case 2:
                        // A JSON null still clears the bit, so an explicit null bypasses the
                        // default while a missing key keeps it.
                        notificationToken = (String) this.stringAdapter.a(reader);
                        mask &= -5;
                        break;
                    case 3:
                        applicationVersion = (String) this.stringAdapter.a(reader);
                        mask &= -9;
                }
            }

            reader.s();
            UpdateRegistrationAndDeviceRequestDto result;
            // -16 means bits 0 to 3 are cleared. If only notificationToken is missing, mask is -1
            // & -2 & -3 & -9 = -12, and that property takes its default.
            if (mask == -16) {
                result = new UpdateRegistrationAndDeviceRequestDto(name, operatingSystemVersion, notificationToken, applicationVersion);
            } else {
                // Missing properties fall back to the defaults of the synthetic constructor
                Constructor localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    localConstructor = UpdateRegistrationAndDeviceRequestDto.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, kn0.a_4);
                    this.constructorRef = localConstructor;
                    jP.i(localConstructor, "UpdateRegistrationAndDev\u2026his.constructorRef = it }");
                }

                Object newInstance = localConstructor.newInstance(name, operatingSystemVersion, notificationToken, applicationVersion, mask, null);
                jP.i(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (UpdateRegistrationAndDeviceRequestDto)newInstance;
            }

            return result;
        } catch (Throwable e) {
            // Exceptions from the DTO constructor arrive wrapped in InvocationTargetException and
            // are rethrown as is.
            throw rethrow(e);
        }
    }

    @Override
    public void f(UK writer, Object value) {
        UpdateRegistrationAndDeviceRequestDto value_ = (UpdateRegistrationAndDeviceRequestDto)value;
        jP.j(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.x("name");
        this.stringAdapter.f(writer, value_.name);
        writer.x("operatingSystemVersion");
        this.stringAdapter.f(writer, value_.operatingSystemVersion);
        writer.x("notificationToken");
        this.stringAdapter.f(writer, value_.notificationToken);
        writer.x("applicationVersion");
        this.stringAdapter.f(writer, value_.applicationVersion);
        writer.n();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UpdateRegistrationAndDeviceRequestDto)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
