/*
 * Registers object encoders for a set of crash-report model types in one pass. For each model it
 * maps both the type and its Impl class to one singleton encoder in objectEncoders, and it removes
 * any valueEncoders entry for those two classes. Afterwards each of these classes has only this
 * object encoder across the two maps. INSTANCE is the shared configurator to hand to an encoder
 * config.
 */
package unnamed;

public final class ModelRegistrar implements EncoderConfigurator {
    /**
     * The class has no fields, so one shared instance can serve every registration.
     */
    public static final EncoderConfigurator INSTANCE = new ModelRegistrar();

    @Override
    public void registerModels(EncoderConfig registrar) {
        CrashReportEncoder crashReportEncoder = CrashReportEncoder.INSTANCE;
        // The EncoderConfig has to be an EncoderRegistry. Any other implementation makes this cast
        // throw ClassCastException before anything is registered.
        EncoderRegistry registry = (EncoderRegistry) registrar;
        // put replaces any encoder already mapped to the class, so these encoders win over earlier
        // registrations, and a second call to registerModels simply writes the same mappings
        // again.
        registry.objectEncoders.put(CrashReport.class, crashReportEncoder);
        // Removing the value encoder keeps a class from being registered both as an object and as
        // a value. The two maps are separate, so this removal and the put above could run in
        // either order.
        registry.valueEncoders.remove(CrashReport.class);
        // The Impl class is keyed as well, so a lookup by either the declared type or the concrete
        // class finds the same encoder.
        registry.objectEncoders.put(CrashReportImpl.class, crashReportEncoder);
        registry.valueEncoders.remove(CrashReportImpl.class);
        // The same pattern repeats from here on: one encoder singleton per model, registered under
        // two keys, which gives 21 models and 42 classes in all.
        AppInfoEncoder appInfoEncoder = AppInfoEncoder.INSTANCE;
        registry.objectEncoders.put(AppInfo.class, appInfoEncoder);
        registry.valueEncoders.remove(AppInfo.class);
        registry.objectEncoders.put(AppInfoImpl.class, appInfoEncoder);
        registry.valueEncoders.remove(AppInfoImpl.class);
        OrganizationEncoder organizationEncoder = OrganizationEncoder.INSTANCE;
        registry.objectEncoders.put(Organization.class, organizationEncoder);
        registry.valueEncoders.remove(Organization.class);
        registry.objectEncoders.put(OrganizationImpl.class, organizationEncoder);
        registry.valueEncoders.remove(OrganizationImpl.class);
        ClsIdWriter clsIdWriter = ClsIdWriter.INSTANCE;
        registry.objectEncoders.put(ClsId.class, clsIdWriter);
        registry.valueEncoders.remove(ClsId.class);
        registry.objectEncoders.put(ClsIdImpl.class, clsIdWriter);
        registry.valueEncoders.remove(ClsIdImpl.class);
        IdentifierEncoder identifierEncoder = IdentifierEncoder.INSTANCE;
        registry.objectEncoders.put(Identifier.class, identifierEncoder);
        registry.valueEncoders.remove(Identifier.class);
        registry.objectEncoders.put(IdentifierImpl.class, identifierEncoder);
        registry.valueEncoders.remove(IdentifierImpl.class);
        UserEncoder userEncoder = UserEncoder.INSTANCE;
        registry.objectEncoders.put(User.class, userEncoder);
        registry.valueEncoders.remove(User.class);
        registry.objectEncoders.put(UserImpl.class, userEncoder);
        registry.valueEncoders.remove(UserImpl.class);
        OperatingSystemEncoder operatingSystemEncoder = OperatingSystemEncoder.INSTANCE;
        registry.objectEncoders.put(OperatingSystem.class, operatingSystemEncoder);
        registry.valueEncoders.remove(OperatingSystem.class);
        registry.objectEncoders.put(OperatingSystemImpl.class, operatingSystemEncoder);
        registry.valueEncoders.remove(OperatingSystemImpl.class);
        // No encoder instance is shared between two model types. Each pair of classes gets the
        // singleton named after it.
        ReportEncoder reportEncoder = ReportEncoder.INSTANCE;
        registry.objectEncoders.put(Report.class, reportEncoder);
        registry.valueEncoders.remove(Report.class);
        registry.objectEncoders.put(ReportImpl.class, reportEncoder);
        registry.valueEncoders.remove(ReportImpl.class);
        SessionEncoder sessionEncoder = SessionEncoder.INSTANCE;
        registry.objectEncoders.put(Session.class, sessionEncoder);
        registry.valueEncoders.remove(Session.class);
        registry.objectEncoders.put(SessionImpl.class, sessionEncoder);
        registry.valueEncoders.remove(SessionImpl.class);
        DeviceEncoder deviceEncoder = DeviceEncoder.INSTANCE;
        registry.objectEncoders.put(Device.class, deviceEncoder);
        registry.valueEncoders.remove(Device.class);
        registry.objectEncoders.put(DeviceImpl.class, deviceEncoder);
        registry.valueEncoders.remove(DeviceImpl.class);
        ThreadFrameEncoder threadFrameEncoder = ThreadFrameEncoder.INSTANCE;
        registry.objectEncoders.put(ThreadFrame.class, threadFrameEncoder);
        registry.valueEncoders.remove(ThreadFrame.class);
        registry.objectEncoders.put(ThreadFrameImpl.class, threadFrameEncoder);
        registry.valueEncoders.remove(ThreadFrameImpl.class);
        // Event, EventApp, Execution and the types after them follow the same put-then-remove
        // order. Adding a model means adding both its put and remove lines for the type and for
        // its Impl.
        EventEncoder eventEncoder = EventEncoder.INSTANCE;
        registry.objectEncoders.put(Event.class, eventEncoder);
        registry.valueEncoders.remove(Event.class);
        registry.objectEncoders.put(EventImpl.class, eventEncoder);
        registry.valueEncoders.remove(EventImpl.class);
        EventAppEncoder eventAppEncoder = EventAppEncoder.INSTANCE;
        registry.objectEncoders.put(EventApp.class, eventAppEncoder);
        registry.valueEncoders.remove(EventApp.class);
        registry.objectEncoders.put(EventAppImpl.class, eventAppEncoder);
        registry.valueEncoders.remove(EventAppImpl.class);
        ExecutionEncoder executionEncoder = ExecutionEncoder.INSTANCE;
        registry.objectEncoders.put(Execution.class, executionEncoder);
        registry.valueEncoders.remove(Execution.class);
        registry.objectEncoders.put(ExecutionImpl.class, executionEncoder);
        registry.valueEncoders.remove(ExecutionImpl.class);
        ExecutionThreadEncoder executionThreadEncoder = ExecutionThreadEncoder.INSTANCE;
        registry.objectEncoders.put(ExecutionThread.class, executionThreadEncoder);
        registry.valueEncoders.remove(ExecutionThread.class);
        registry.objectEncoders.put(ExecutionThreadImpl.class, executionThreadEncoder);
        registry.valueEncoders.remove(ExecutionThreadImpl.class);
        ExceptionInfoEncoder exceptionInfoEncoder = ExceptionInfoEncoder.INSTANCE;
        registry.objectEncoders.put(ExceptionInfo.class, exceptionInfoEncoder);
        registry.valueEncoders.remove(ExceptionInfo.class);
        registry.objectEncoders.put(ExceptionInfoImpl.class, exceptionInfoEncoder);
        registry.valueEncoders.remove(ExceptionInfoImpl.class);
        KeyValueEncoder keyValueEncoder = KeyValueEncoder.INSTANCE;
        registry.objectEncoders.put(KeyValue.class, keyValueEncoder);
        registry.valueEncoders.remove(KeyValue.class);
        registry.objectEncoders.put(KeyValueImpl.class, keyValueEncoder);
        registry.valueEncoders.remove(KeyValueImpl.class);
        SignalEncoder signalEncoder = SignalEncoder.INSTANCE;
        registry.objectEncoders.put(Signal.class, signalEncoder);
        registry.valueEncoders.remove(Signal.class);
        registry.objectEncoders.put(SignalImpl.class, signalEncoder);
        registry.valueEncoders.remove(SignalImpl.class);
        ContentEncoder contentEncoder = ContentEncoder.INSTANCE;
        registry.objectEncoders.put(Content.class, contentEncoder);
        registry.valueEncoders.remove(Content.class);
        registry.objectEncoders.put(ContentImpl.class, contentEncoder);
        registry.valueEncoders.remove(ContentImpl.class);
        BinaryImageEncoder binaryImageEncoder = BinaryImageEncoder.INSTANCE;
        registry.objectEncoders.put(BinaryImage.class, binaryImageEncoder);
        registry.valueEncoders.remove(BinaryImage.class);
        registry.objectEncoders.put(BinaryImageImpl.class, binaryImageEncoder);
        registry.valueEncoders.remove(BinaryImageImpl.class);
        // FileContents is the last pair, and the method returns without any further setup once it
        // is in place.
        FileContentsEncoder fileContentsEncoder = FileContentsEncoder.INSTANCE;
        registry.objectEncoders.put(FileContents.class, fileContentsEncoder);
        registry.valueEncoders.remove(FileContents.class);
        registry.objectEncoders.put(FileContentsImpl.class, fileContentsEncoder);
        registry.valueEncoders.remove(FileContentsImpl.class);
    }
}
