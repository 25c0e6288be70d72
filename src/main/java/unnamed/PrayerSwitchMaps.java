/*
 * Builds three int tables at class initialization, each indexed by enum ordinal. They map each
 * PrayerKind, network PrayerContent and network PrayerRecipient constant to a 1-based case number,
 * so a switch can read table[value.ordinal()] and branch on a plain int. The tables are public
 * static final arrays shared by every reader and are filled in the static initializer. A constant
 * that is not listed keeps the default 0, which matches no case number.
 */
package unnamed;

import com.lansavio.repository.models.post.prayer.PrayerContent;
import com.lansavio.repository.models.post.prayer.PrayerRecipient;
import com.lansavio.repository.network.mobileapi.dtos.PrayerKind;

public abstract class PrayerSwitchMaps {
   /**
    * Case numbers for PrayerKind run from 1 for petition to 11 for unknown, in the order assigned
    * below; a switch reads this array at kind.ordinal().
    */
   public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PrayerKind;
   /**
    * Holds the table built from the network PrayerContent constants, 1 for something through 48
    * for forgiveSins.
    */
   public static final int[] $SwitchMap$com$lansavio$repository$models$post$prayer$PrayerContent;
   /**
    * Holds the recipient table, 1 for someone through 14 for something.
    */
   public static final int[] $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PrayerRecipient;

   /**
    * Instances carry no state; all work happens in the static initializer, which runs on first
    * access to any of the three fields.
    */
   public PrayerSwitchMaps() {
   }

   // Ordinal lookup tables used by switches over the prayer enums
   static {
      // Sizing by values().length gives one slot per constant, so any ordinal is a valid index,
      // and slots left unassigned stay 0.
      int[] kindMap = new int[PrayerKind.values().length];
      // Each line stores a case number at a constant's ordinal, so the number follows the
      // constant's name rather than its position. If petition had ordinal 3, slot 3 would get 1
      // and a switch on petition would read 1.
      kindMap[PrayerKind.petition.ordinal()] = 1;
      kindMap[PrayerKind.intercession.ordinal()] = 2;
      kindMap[PrayerKind.blessing.ordinal()] = 3;
      kindMap[PrayerKind.praise.ordinal()] = 4;
      kindMap[PrayerKind.thanksgiving.ordinal()] = 5;
      kindMap[PrayerKind.complaint.ordinal()] = 6;
      kindMap[PrayerKind.query.ordinal()] = 7;
      kindMap[PrayerKind.repentance.ordinal()] = 8;
      kindMap[PrayerKind.affirmation.ordinal()] = 9;
      kindMap[PrayerKind.other.ordinal()] = 10;
      // A PrayerKind constant not listed here reads 0, which no case label uses, so a switch on it
      // takes its default branch or does nothing.
      kindMap[PrayerKind.unknown.ordinal()] = 11;
      $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PrayerKind = kindMap;
      int[] modelContentMap = new int[PrayerContent.values().length];
      modelContentMap[0] = 1;
      modelContentMap[1] = 2;
      modelContentMap[2] = 3;
      modelContentMap[3] = 4;
      modelContentMap[4] = 5;
      modelContentMap[5] = 6;
      modelContentMap[6] = 7;
      modelContentMap[7] = 8;
      modelContentMap[8] = 9;
      modelContentMap[9] = 10;
      modelContentMap[10] = 11;
      modelContentMap[11] = 12;
      modelContentMap[12] = 13;
      modelContentMap[13] = 14;
      modelContentMap[14] = 15;
      modelContentMap[15] = 16;
      modelContentMap[16] = 17;
      modelContentMap[17] = 18;
      modelContentMap[18] = 19;
      modelContentMap[19] = 20;
      modelContentMap[20] = 21;
      modelContentMap[21] = 22;
      modelContentMap[22] = 23;
      modelContentMap[23] = 24;
      modelContentMap[24] = 25;
      modelContentMap[25] = 26;
      modelContentMap[26] = 27;
      modelContentMap[27] = 28;
      modelContentMap[28] = 29;
      modelContentMap[29] = 30;
      modelContentMap[30] = 31;
      modelContentMap[31] = 32;
      modelContentMap[32] = 33;
      modelContentMap[33] = 34;
      modelContentMap[34] = 35;
      modelContentMap[35] = 36;
      modelContentMap[36] = 37;
      modelContentMap[37] = 38;
      modelContentMap[38] = 39;
      modelContentMap[39] = 40;
      modelContentMap[40] = 41;
      modelContentMap[41] = 42;
      modelContentMap[42] = 43;
      modelContentMap[43] = 44;
      modelContentMap[44] = 45;
      modelContentMap[45] = 46;
      modelContentMap[46] = 47;
      modelContentMap[47] = 48;
      int[] modelRecipientMap = new int[PrayerRecipient.values().length];
      modelRecipientMap[0] = 1;
      modelRecipientMap[1] = 2;
      modelRecipientMap[2] = 3;
      modelRecipientMap[3] = 4;
      modelRecipientMap[4] = 5;
      modelRecipientMap[5] = 6;
      modelRecipientMap[6] = 7;
      modelRecipientMap[7] = 8;
      modelRecipientMap[8] = 9;
      modelRecipientMap[9] = 10;
      modelRecipientMap[10] = 11;
      modelRecipientMap[11] = 12;
      modelRecipientMap[12] = 13;
      modelRecipientMap[13] = 14;
      // The content table covers the network PrayerContent enum and gives 48 names the case
      // numbers 1 to 48 in the listed order.
      int[] contentMap = new int[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.values().length];
      // Naming each constant here means one missing from the enum at run time makes the static
      // initializer fail, and with it every later use of this class.
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.something.ordinal()] = 1;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.healing.ordinal()] = 2;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.mercy.ordinal()] = 3;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.justice.ordinal()] = 4;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.love.ordinal()] = 5;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.joy.ordinal()] = 6;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.peace.ordinal()] = 7;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.patience.ordinal()] = 8;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.kindness.ordinal()] = 9;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.goodness.ordinal()] = 10;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.faithfulness.ordinal()] = 11;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.gentleness.ordinal()] = 12;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.selfControl.ordinal()] = 13;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.provision.ordinal()] = 14;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.protection.ordinal()] = 15;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.chastity.ordinal()] = 16;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.generosity.ordinal()] = 17;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.modesty.ordinal()] = 18;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.wisdom.ordinal()] = 19;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.reconciliation.ordinal()] = 20;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.faith.ordinal()] = 21;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.salvation.ordinal()] = 22;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.knowledge.ordinal()] = 23;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.insight.ordinal()] = 24;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.gratitude.ordinal()] = 25;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.fillingSpirit.ordinal()] = 26;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.comfort.ordinal()] = 27;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.counsel.ordinal()] = 28;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.boldness.ordinal()] = 29;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.courage.ordinal()] = 30;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.rightWords.ordinal()] = 31;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.kingdom.ordinal()] = 32;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.revelation.ordinal()] = 33;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.spiritualGifts.ordinal()] = 34;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.miracle.ordinal()] = 35;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.freedom.ordinal()] = 36;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.deliverance.ordinal()] = 37;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.success.ordinal()] = 38;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.unity.ordinal()] = 39;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.harmony.ordinal()] = 40;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.discernment.ordinal()] = 41;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.deeperRelationship.ordinal()] = 42;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.strength.ordinal()] = 43;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.endurance.ordinal()] = 44;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.help.ordinal()] = 45;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.perseverance.ordinal()] = 46;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.escapeTemptation.ordinal()] = 47;
      contentMap[com.lansavio.repository.network.mobileapi.dtos.PrayerContent.forgiveSins.ordinal()] = 48;
      $SwitchMap$com$lansavio$repository$models$post$prayer$PrayerContent = contentMap;
      // Fourteen recipient names map to 1 through 14, from someone to something, built the same
      // way as the content table.
      int[] recipientMap = new int[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.values().length];
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.someone.ordinal()] = 1;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.me.ordinal()] = 2;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.spouse.ordinal()] = 3;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.familyMember.ordinal()] = 4;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.groupMember.ordinal()] = 5;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.friend.ordinal()] = 6;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.coworker.ordinal()] = 7;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.acquaintance.ordinal()] = 8;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.publicFigure.ordinal()] = 9;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.institution.ordinal()] = 10;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.region.ordinal()] = 11;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.nation.ordinal()] = 12;
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.world.ordinal()] = 13;
      // Both network enums have a constant named something, and each table numbers it on its own:
      // 1 in the content table, 14 in the recipient table.
      recipientMap[com.lansavio.repository.network.mobileapi.dtos.PrayerRecipient.something.ordinal()] = 14;
      $SwitchMap$com$lansavio$repository$network$mobileapi$dtos$PrayerRecipient = recipientMap;
   }
}
