/*
 * Packs one database write and its arguments into an object that runs later with a coroutine
 * Continuation. The constructor that is called sets stage, receiver and argument together, and
 * runSuspend uses stage to cast both fields back and call the matching DAO upsert. resume takes
 * the Continuation as a plain Object and forwards it, so a caller can start the call without
 * knowing which write it holds.
 */
package unnamed;

import com.lansavio.repository.database.dao.AccountDao;
import com.lansavio.repository.database.dao.FeaturedGroupDao;
import com.lansavio.repository.database.dao.MemberDirectoryDao;
import com.lansavio.repository.models.featuredgroup.FeaturedGroup;
import com.lansavio.repository.network.mobileapi.dtos.PersonDto;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

public class SuspendingDaoCall implements ApplicationHolder {
    /**
     * Stage numbers: 0 account upsert, 1 featured group, 2 account through ConversationDatabase, 3
     * person list, 4 single person.
     */
    public final int stage;
    public final Object receiver;
    /**
     * The argument's real type depends on stage, so it must stay paired with the receiver the same
     * constructor set.
     */
    public final Object argument;

    public SuspendingDaoCall(AccountQueryRunner receiver, AccountEntity entity) {
        this.stage = 0;
        this.receiver = receiver;
        this.argument = entity;
    }

    public SuspendingDaoCall(ConversationDatabase receiver, FeaturedGroup featuredGroup) {
        this.stage = 1;
        this.receiver = receiver;
        this.argument = featuredGroup;
    }

    public SuspendingDaoCall(ConversationDatabase receiver, AccountEntity entity) {
        this.stage = 2;
        this.receiver = receiver;
        this.argument = entity;
    }

    public SuspendingDaoCall(GroupDatabase receiver, List<PersonDto> persons) {
        this.stage = 3;
        this.receiver = receiver;
        this.argument = persons;
    }

    public SuspendingDaoCall(GroupDatabase receiver, PersonDto person) {
        this.stage = 4;
        this.receiver = receiver;
        this.argument = person;
    }

    /**
     * The result is whatever the DAO call returns for this continuation. A null receiver throws
     * NullPointerException before any DAO is reached.
     */
    public Object runSuspend(Continuation continuation) {
        switch (stage) {
            case 0: {
                AccountQueryRunner receiver = (AccountQueryRunner) this.receiver;
                AccountEntity entity = (AccountEntity) this.argument;
                Objects.requireNonNull(receiver);
                // Stage 0 passes the account entity to AccountDao.upsert.
                return AccountDao.upsert(receiver, entity, continuation);
            }
            case 1: {
                ConversationDatabase receiver = (ConversationDatabase) this.receiver;
                FeaturedGroup featuredGroup = (FeaturedGroup) this.argument;
                Objects.requireNonNull(receiver);
                // Stage 1 writes the featured group through the conversation database.
                return FeaturedGroupDao.upsertFeaturedGroup(receiver, featuredGroup, continuation);
            }
            case 2: {
                ConversationDatabase receiver = (ConversationDatabase) this.receiver;
                AccountEntity entity = (AccountEntity) this.argument;
                Objects.requireNonNull(receiver);
                // Stage 2 takes an AccountEntity, like stage 0, but goes through FeaturedGroupDao
                // on the conversation database.
                return FeaturedGroupDao.upsertAccount(receiver, entity, continuation);
            }
            case 3: {
                GroupDatabase receiver = (GroupDatabase) this.receiver;
                List<PersonDto> persons = (List<PersonDto>) this.argument;
                Objects.requireNonNull(receiver);
                // Stage 3 upserts the whole person list in one call.
                return MemberDirectoryDao.upsertPersons(receiver, persons, continuation);
            }
            // Every stage value other than 0 to 3 lands here and is treated as a single PersonDto.
            default: {
                GroupDatabase receiver = (GroupDatabase) this.receiver;
                PersonDto person = (PersonDto) this.argument;
                Objects.requireNonNull(receiver);
                return MemberDirectoryDao.upsertPerson(receiver, person, continuation);
            }
        }
    }

    @Override
    public Object resume(Object object) {
        switch (stage) {
            case 0: return runSuspend((Continuation) object);
            case 1: return runSuspend((Continuation) object);
            case 2: return runSuspend((Continuation) object);
            case 3: return runSuspend((Continuation) object);
            default: return runSuspend((Continuation) object);
        }
    }
}
