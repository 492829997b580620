/*
 * Holds the game's story dialogue as constant string arrays, one array per spoken, narrated or
 * quoted line, with no methods and no state beyond these fields. A caller picks an array and
 * indexes it with a language position to get the text to show. Every field is public static final,
 * so it is read straight from the class without an instance. Nothing in the class sequences the
 * lines or links one field to the next, so declaration order is the only ordering present.
 */
package com.jalrinor.alchemix.dialogue;

/**
 * Only static fields are declared, so the implicit public constructor builds an object with no
 * data of its own. The literals mix Cyrillic, accented Latin and typographic quotes, so the file
 * must be compiled with a UTF-8 source encoding or those characters come out garbled.
 */
public class AlchemixDialogue {

    /*
     * Story dialogue lines. Each array holds the same line in English, Russian,
     * French and German, in that order.
     */

    public static final String[] reagentInventoryIntro = {"It's time to take an inventory of my favorite reagents!",
            "Пора произвести инвентаризацию моих любимых реагентов!",
            "Il est temps de faire l'inventaire de mes réactifs préférés !",
            "Es ist an der Zeit, eine Bestandsaufnahme meiner Lieblingsreagenzien zu machen!"};

    /**
     * Each array here has exactly four entries, so valid indices run from 0 (English) to 3
     * (German). An index of 4 or a negative one throws ArrayIndexOutOfBoundsException; there is no
     * fallback to English.
     */
    public static final String[] mysteriousItemsLines = {"Here lies: dragon scales, unicorn horn... And what is this?",
            "Так, что это тут у нас: драконья чешуя, рог единорога... А это еще что?",
            "Des écailles de dragon, une corne de licorne... Et ça, c'est quoi ?",
            "Hier liegen: Drachenschuppen, Einhornhorn... Und was ist das?"};

    /**
     * Ends in a colon and introduces the quoted text of the next field. The French entry keeps the
     * space before the colon that French typography uses, so that space is part of the stored
     * string.
     */
    public static final String[] recipeHeader = {"Some recipe:",
            "Какой-то рецепт:",
            "Une recette :",
            "Ein Rezept:"};

    /**
     * The escaped \" characters put literal quotation marks into every entry, so the quotes print
     * wherever the string is shown. The closing ellipsis sits inside them.
     */
    public static final String[] slimeReplicatorRecipe = {"\"To create a auto-slime-replicator, beat eggs, add sugar and salt, and also...\"",
            "\"Чтобы создать жижу-авто-репликатор взбейте яйца, добавьте сахар и соль, а также...\"",
            "\"Pour créer un réplicateur de bave gluante, battre des œufs, ajouter du sucre et du sel, et aussi...\"",
            "\"Um einen Auto-Schleim-Replikator herzustellen, schlägt man Eier auf, fügt Zucker und Salz hinzu, und außerdem...\""};

    /**
     * The English entry uses the typographic apostrophe U+2019 in don’t, while
     * reagentInventoryIntro uses the ASCII apostrophe. A search or equals check written with the
     * ASCII form will not match this line.
     */
    public static final String[] sameSlimeRecipeRemark = {"Joseph, just don’t tell me that this is the recipe for the same slime that we fought with over the past week!",
            "Джозеф, только не говори мне что это рецепт той самой жижы, с которой мы боролись последнюю неделю!",
            "Joseph, ne me dis pas que c'est la recette de la même bave gluante contre laquelle nous nous sommes battus la semaine dernière !?",
            "Joseph, sag mir nur nicht, dass das das Rezept für denselben Schleim ist, mit dem wir in der letzten Woche gekämpft haben!"};

    /**
     * catMeowOnRecipe, catMeowOnStop, catMeowOnSearch, catMeowOnDeparture, catMeowOnFound,
     * catMeowOnGrab, catMeowOnCleared and catMeowOnFarewell hold identical text but are separate
     * array objects. == between any two of them is false while Arrays.equals is true, and changing
     * one leaves the others as they were.
     */
    public static final String[] catMeowOnRecipe = {"Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"};

    /**
     * Ends in a colon and introduces basilGoneStoreClosed, dillSubstituteReply and
     * anywaySlimeWorldLines, the three fields wrapped in escaped quotes.
     */
    public static final String[] marginNoteIntro = {"Here something is written in the margins in manic style:",
            "Тут что-то написано на полях маниакальным почерком:",
            "Quelque chose de bizarre est écrit dans la marge :",
            "Hier ist etwas auf manischem Art an den Rand geschrieben:"};

    /**
     * The escaped quotes are part of each string, so a display that adds its own quotation marks
     * would show them twice.
     */
    public static final String[] basilGoneStoreClosed = {"\"The basil is over, and the grocery store is already closed...\"",
            "\"Базилик закончился, а продуктовый магазин уже закрыт...\"",
            "\"Il n'y a plus de basilic, et l'épicerie est déjà fermée...\"",
            "\"Das Basilikum ist hinüber, und der Supermarkt hat schon zu...\""};

    public static final String[] dillSubstituteReply = {"\"I’ll add dill instead, there shouldn’t be any problems!\"",
            "\"Добавлю вместо него укроп, проблем возникнуть не должно!\"",
            "\"Je vais mettre de l'aneth à la place, ça ne devrait pas poser de problème !\"",
            "\"Ich nehme stattdessen Dill, das sollte kein Problem sein!\""};

    /**
     * Last of the three quoted fields that begin and end with an escaped quote; the speech lines
     * on either side carry no quotes.
     */
    public static final String[] anywaySlimeWorldLines = {"\"Anyway, I can create a slime and capture this world!\"",
            "\"Я все-равно смогу создать жижу и захватить этот мир!\"",
            "\"De toute façon, je peux créer une bave gluante pour conquérir le monde !\"",
            "\"Egal, ich kann einen Schleim herstellen der die Welt fesseln wird!\""};

    /**
     * The closing punctuation of each entry belongs to the string, so a caller that appends its
     * own mark would double it.
     */
    public static final String[] trustWarningLines = {"Damn! I knew that he should not be trusted!",
            "Чертов проходимец! Я так и знал, что ему нельзя доверять!",
            "Mince ! Je savais qu'il ne fallait pas lui faire confiance !",
            "Verdammt! Ich wusste doch, dass man ihm nicht trauen darf!"};

    /**
     * The French entry has a space before the exclamation mark, as in most French entries here.
     * That space is stored text, so trimming or splitting on it changes the line.
     */
    public static final String[] stopHimLines = {"Joseph, we need to stop him!",
            "Джозеф, нам надо его остановить!",
            "Joseph, nous devons l'arrêter !",
            "Joseph, wir müssen ihn aufhalten!"};

    /**
     * Same four strings as catMeowOnRecipe. Equal string literals are interned, so the elements
     * are the same String objects even though the arrays are distinct.
     */
    public static final String[] catMeowOnStop = {"Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"};

    /**
     * The English and French entries write future-Alchemix with a hyphen, while the German entry
     * does not. A text search for the hyphenated name finds only two of the four languages.
     */
    public static final String[] findFutureAlchemixLines = {"We must find future-Alchemix before it is too late!",
            "Нужно отыскать Алхемикса из будущего пока не поздно!",
            "Nous devons trouver le futur-Alchemix avant qu'il ne soit trop tard !",
            "Wir müssen den zukünftigen Alchemix finden, bevor es zu spät ist!"};

    /**
     * No field refers to another, so a wording change to the plain meow must be repeated in every
     * catMeowOn field by hand.
     */
    public static final String[] catMeowOnSearch = {"Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"};

    /**
     * Every entry ends in a question mark. Entry lengths differ noticeably between languages, so a
     * layout sized for one language may not fit another.
     */
    public static final String[] whereToStartSearchLines = {"But where to start looking for him?",
            "Только где начать его поиски?",
            "Mais par où commencer ?",
            "Aber wo sollen wir anfangen, ihn zu suchen?"};

    /**
     * Unlike the other meow fields this one ends in a question mark, so it cannot stand in for
     * them even though the word is the same.
     */
    public static final String[] catMeowQuestion = {"Meow?",
            "Мяу?",
            "Miaou ?",
            "Miau?"};

    /**
     * Each entry packs two questions into one string, so they are always shown together rather
     * than as separate lines.
     */
    public static final String[] freshNewspaperLines = {"What is it? Fresh newspaper?",
            "Что это? Свежая газета?",
            "Qu'est-ce que c'est ? Un journal récent ?",
            "Was ist das? Eine neue Zeitung?"};

    /**
     * Quoted newspaper text in escaped quotes. The French entry splits it into two sentences,
     * while the other languages use one.
     */
    public static final String[] subAlchemicalEpidemicText = {"\"In the Sub-Alchemical city an epidemic of green slime began, residents in a panic...\"",
            "\"В городе Усть-Алхимический началась эпидемия зеленой жижи, жители в панике...\"",
            "\"La ville Sub-Alchimie est en proie à une épidémie de bave gluante verte. Les habitants cèdent à la panique...\"",
            "\"In der subalchemistischen Stadt ist eine Epidemie von grünem Schleim ausgebrochen, die Bewohner sind in Panik...\""};

    /**
     * The English contraction here uses the ASCII apostrophe, unlike the U+2019 form in
     * sameSlimeRecipeRemark.
     */
    public static final String[] goThereImmediatelyLines = {"Joseph, let's go there immediately!",
            "Джозеф, немедленно отправляемся туда!",
            "Joseph, allons-y immédiatement !",
            "Joseph, lass uns sofort hinfahren!"};

    /**
     * Fourth copy of the plain meow text, held in its own array.
     */
    public static final String[] catMeowOnDeparture = {"Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"};

    /**
     * Begins a run of unquoted lines, through askHimForHelpLines, that carry no escaped quotes.
     */
    public static final String[] misfortuneLines = {"What a misfortune!",
            "Ну что за напасть!",
            "Quelle horreur !",
            "Was für ein Unglück!"};

    /**
     * The trailing ellipsis is three separate period characters, not the single U+2026 character,
     * in all four entries. Code that detects or trims ellipses must look for the three-period
     * form.
     */
    public static final String[] planWentAwryLines = {"My plan went awry...",
            "Мой план пошел наперекосяк...",
            "Mon plan est tombé à l'eau...",
            "Mein Plan ist schiefgegangen..."};

    /**
     * One of the longer single-sentence entries, so a text box sized for the short meow lines
     * would need to wrap it.
     */
    public static final String[] solutionFailedLines = {"The solution with which I was supposed to destroy the slime does not cope with it!",
            "Раствор, с которым я должен был уничтожить созданною мной жижу, не справляется с ней!",
            "La potion avec laquelle j'étais censé détruire la bave gluante ne fonctionne pas !",
            "Die Lösung, mit der ich den Schleim vernichten sollte, wird ihm nicht gerecht!"};

    /**
     * Ends with an exclamation mark in all four languages; French keeps its space before the mark.
     */
    public static final String[] tooLazyToShopLines = {"In vain I was too lazy to go to the store!",
            "Зря я поленился сходить в магазин!",
            "J'aurais dû me bouger et aller à l'épicerie !",
            "Vergeblich, ich war zu faul, um zum Laden zu gehen!"};

    /**
     * Repeats the basil and dill wording of basilGoneStoreClosed and dillSubstituteReply without
     * quotes. The herb names are written out separately in each field, so the three must be edited
     * together to stay consistent.
     */
    public static final String[] dillMistakeLines = {"Putting dill instead of basil in the great alchemical creation was a mistake!",
            "Класть укроп вместо базилика в великое алхимическое творение было ошибкой!",
            "Mettre de l'aneth au lieu du basilic était une grosse erreur !",
            "Es war ein Fehler, Dill statt Basilikum in die große alchemistische Schöpfung zu geben!"};

    /**
     * Two clauses joined by a comma and ending in a three-period ellipsis in every language.
     */
    public static final String[] slimeMutatedLines = {"Apparently, the slime was mutated, and now I have no idea how to get rid of it...",
            "Судя по всему, жижа мутировала, и теперь я понятия не имею как избавиться от неё...",
            "Apparemment, la bave gluante a muté, et je n'ai aucune idée de comment m'en débarrasser...",
            "Offenbar ist der Schleim mutiert, und jetzt habe ich keine Ahnung, wie ich ihn loswerden soll..."};

    /**
     * Short exclamation with no quotes. The French entry keeps its space before the mark.
     */
    public static final String[] askHimForHelpLines = {"I need to ask him for help!",
            "Нужно попросить его о помощи!",
            "Je dois lui demander de l'aide !",
            "Ich muss ihn um Hilfe bitten!"};

    /**
     * The French entry uses U+2019 apostrophes in Qu’est-ce and t’est, while most other French
     * entries use ASCII ones. String comparisons across French lines must allow for both forms.
     */
    public static final String[] finallyFoundYouLines = {"I finally found you! And how did you only have the conscience to do these machinations?",
            "Наконец-то я нашел тебя! И как у тебя только совести хватило творить эти козни?",
            "Je t'ai enfin trouvé ! Qu’est-ce qui t’est passé par la tête pour créer cette horreur ?",
            "Endlich habe ich dich gefunden! Woher hattest du nur das Bewusstsein, diese Machenschaften umzusetzen?"};

    /**
     * Another separate copy of the plain meow text.
     */
    public static final String[] catMeowOnFound = {"Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"};

    /**
     * Two sentences in one entry. The trailing ellipsis is three periods, as elsewhere.
     */
    public static final String[] wantedWorldConfessionLines = {"I just wanted to take over the world! But I admit that I was wrong...",
            "Я всего лишь хотел захватить мир! Но я признаю, что был неправ...",
            "Je voulais juste conquérir le monde ! Mais j'admets que j'avais tort...",
            "Ich wollte nur die Welt erobern! Aber ich gebe zu, dass ich mich geirrt habe..."};

    /**
     * The English It’s uses the U+2019 apostrophe.
     */
    public static final String[] understoodEvilReplyLines = {"It’s good that you understood what evil you did!",
            "Хорошо, что ты понял, какое зло натворил!",
            "Bon, au moins tu es conscient du mal que tu as fait !",
            "Es ist gut, dass du begriffen hast, was für ein Unheil du angerichtet hast!"};

    /**
     * The English, Russian and German entries begin with an ellipsis, while the French entry
     * begins with Oui instead. Code that strips a leading ellipsis has to cope with its absence.
     */
    public static final String[] mixedUpCompositionLines = {"...I was wrong, and mixed up the composition of the slime, and now I do not know how to get rid of it...",
            "...Я был неправ, и перепутал состав жижи, и теперь не знаю, как от неё избавиться...",
            "Oui, j'ai eu tort, j'ai donné naissance à cette maudite bave gluante, et maintenant je ne sais pas comment m'en débarrasser...",
            "...Ich habe mich geirrt und die Zusammensetzung des Schleims verwechselt, und jetzt weiß ich nicht, wie ich ihn wieder loswerde..."};

    /**
     * The English entry joins two clauses with a comma, while the French entry has two sentences,
     * so the sentence count differs between languages.
     */
    public static final String[] noShameNoConscienceLines = {"Everything is clear with you, no shame, no conscience!",
            "Все с тобой понятно, ни стыда, ни совести!",
            "Eh ben, on est mal barés ! Tu as vraiment aucune honte et conscience !",
            "Bei dir ist alles klar, keine Scham, kein Gewissen!"};

    /**
     * One sentence in every language. The French entry ends with both a question mark and an
     * exclamation mark.
     */
    public static final String[] willHelpOnConditionLines = {"Well, I will help you, but this time you swear not to cause problems anymore!",
            "Хорошо, я помогу тебе, однако в этот раз ты клянешься больше не причинять проблем!",
            "Bon, je vais t'aider, mais tu me promets de ne plus causer de problèmes, hein ?!",
            "Gut, ich werde dir helfen, aber diesmal schwörst du, keine Probleme mehr zu machen!"};

    /**
     * Short reply. The French entry keeps a space before the exclamation mark, and the German
     * entry has none.
     */
    public static final String[] promiseReplyLines = {"Ok, I promise!",
            "Хорошо, я обещаю!",
            "D'accord, je te le promets !",
            "Okay, versprochen!"};

    /**
     * Holds a question and an exclamation in one string for each language.
     */
    public static final String[] handleSlimeSpreadingLines = {"But how do we handle slime? It is spreading fast!",
            "Но как мы справимся с жижей? Она распространяется высокими темпами!",
            "Qu'est-ce qu'on fait ? Elle se répand hyper vite !",
            "Aber was machen wir mit dem Schleim? Er breitet sich schnell aus!"};

    /**
     * Ends with a three-period ellipsis in all four entries.
     */
    public static final String[] longResearchLines = {"It will take a lot of time to research a new solution to remove it...",
            "На исследование нового раствора для её удаления уйдет много времени...",
            "Il va nous falloir beaucoup de temps pour créer une nouvelle potion...",
            "Es wird viel Zeit kosten, eine neue Lösung zu finden, um ihn zu entfernen..."};

    /**
     * Two sentences per entry. The bag named here is referred to again in returnToLabLines and
     * bagDestroyedPlanFailedLines, each with its own copy of the wording.
     */
    public static final String[] bagOfAbyssIdeaLines = {"I have an idea! I will fit the bag of the abyss for this!",
            "У меня есть идея! Я приспособлю для этого подаренную тобой сумку бездны!",
            "J'ai une idée ! Je vais utiliser le sac des abysses !",
            "Ich habe eine Idee! Ich werde den Beutel des Abgrunds dafür verwenden!"};

    /**
     * The English didn’t uses the U+2019 apostrophe.
     */
    public static final String[] greatIdeaReplyLines = {"Great idea, I didn’t think of it myself!",
            "Отличная идея, и как я сам до этого не додумался!",
            "Excellente idée, je n'y avais pas pensé !",
            "Tolle Idee, da wäre ich nicht drauf gekommen!"};

    /**
     * The name lacks the Lines suffix carried by most neighbouring fields, as do the catMeowOn
     * fields, so finding lines by that suffix misses it.
     */
    public static final String[] selfInterestClouded = {"You clouded your mind with self-interest!",
            "Ты затуманил свой разум корыстью!",
            "Oui, tu étais trop occupé à ne penser qu'à ta petite personne !",
            "Du hast deinen Verstand mit Eigennutz vernebelt!"};

    /**
     * Single exclamation per entry; the French entry is the longest of the four.
     */
    public static final String[] alchemistForScienceLines = {"The alchemist must create for the sake of science, and not for the sake of his whims!",
            "Алхимик должен творить ради науки, а не ради своих прихотей!",
            "L'alchimiste doit créer pour le bien de la science, et non pas pour satisfaire ses caprices !",
            "Der Alchemist muss um der Wissenschaft willen erschaffen, nicht um seiner Launen willen!"};

    /**
     * Ends in a three-period ellipsis in every language.
     */
    public static final String[] correctMyselfLines = {"I will try to correct myself...",
            "Я постараюсь исправиться...",
            "Pardon, je vais essayer d'apprendre de mes erreurs...",
            "Ich werde versuchen, mich zu beherrschen..."};

    /**
     * Two imperative sentences held in one string.
     */
    public static final String[] grabSlimeLines = {"Joseph, grab the slime! Throw it in bag!",
            "Джозеф, хватай жижу! Бросай её в сумку!",
            "Joseph, attrape la bave ! Jette-la dans le sac !",
            "Joseph, nimm den Schleim! Wirf ihn in den Sack!"};

    /**
     * Separate array holding the plain meow text again.
     */
    public static final String[] catMeowOnGrab = {"Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"};

    /**
     * English and Russian pack three sentences into one entry, while French and German hold two,
     * so sentence count is not uniform across the array.
     */
    public static final String[] cityClearedLines = {"Excellent! We cleared the city! The slime could not have time to spread further!",
            "Отлично! Мы очистили город! Жижа не могла успеть распространиться дальше!",
            "Super ! On a nettoyé la ville ! La bave gluante n'a sûrement pas pu se répandre plus loin !",
            "Sehr gut! Wir haben die Stadt gesäubert! Der Schleim hatte keine Zeit, sich weiter auszubreiten!"};

    /**
     * Another independent copy of the plain meow.
     */
    public static final String[] catMeowOnCleared = {"Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"};

    /**
     * No entry ends with punctuation, and each sentence continues in slimeInsideBagLines, whose
     * entries begin in lower case. The two fields form one sentence, so showing only this one
     * leaves it cut off.
     */
    public static final String[] returnToLabLines = {"We need to return to our alchemy laboratory and destroy the bag of the abyss",
            "Нужно вернуться в нашу алхимическую лабораторию и уничтожить сумку бездны",
            "Nous devons retourner à notre laboratoire et détruire le sac des abysses",
            "Wir müssen zurück in unser Alchemielabor und den Beutel des Abgrunds zerstören"};

    /**
     * The lowercase start only makes sense after returnToLabLines; on its own this field reads as
     * a sentence fragment.
     */
    public static final String[] slimeInsideBagLines = {"with all the slime inside it, so that it does not break out again!",
            "со всей находящейся в ней жижей, чтобы она вновь не вырвалась наружу!",
            "avec toute la bave gluante qu'il contient, pour éviter qu'elle ne s'échappe à nouveau !",
            "mit all dem Schleim darin, damit er nicht wieder ausbricht!"};

    /**
     * Among the longest entries in the class, so it is the most likely to need wrapping.
     */
    public static final String[] bagDestroyedPlanFailedLines = {"Well, the bag was destroyed, my plan to capture the world failed, and from now on I will not do anything like that...",
            "Что ж, сумка уничтожена, мой план по захвату мира не удался, и впредь я не буду делать ничего эдакого...",
            "Bon, le sac a été détruit et mon plan pour conquérir le monde a échoué. À partir de maintenant, je ne causerai plus de problèmes...",
            "Nun, der Beutel wurde zerstört, mein Plan, die Welt zu erobern, ist gescheitert, und von nun an werde ich so etwas nicht mehr tun..."};

    /**
     * The English don’t uses the U+2019 apostrophe, as in sameSlimeRecipeRemark.
     */
    public static final String[] noLaboratoryLines = {"I don’t even know what to do now, because I don’t even have a laboratory...",
            "Даже не знаю, чем теперь заняться, у меня ведь даже нет лаборатории...",
            "Je ne sais pas quoi faire, je n'ai même plus de laboratoire...",
            "Ich weiß nicht einmal, was ich jetzt tun soll, denn ich habe nicht einmal ein Labor..."};

    /**
     * Shares its text with catMeowOnLeft, ending in an ellipsis rather than an exclamation mark,
     * so it is distinct from the plain meow fields.
     */
    public static final String[] catMeowSighLines = {"Meow...",
            "Мяу...",
            "Miaou...",
            "Miau..."};

    /**
     * A single long statement per entry that ends with a period.
     */
    public static final String[] collectedSlimeBagFindLines = {"Before I went to collect the slime, I checked the bag and found something interesting there.",
            "Перед тем, как отправиться собирать жижу, я проверил содержимое сумки и нашел там кое-что интересное.",
            "Avant d'aller ramasser la bave gluante, j'ai regardé dans le sac et j'y ai trouvé quelque chose d'intéressant.",
            "Bevor ich den Schleim einsammeln konnte, habe ich die Tasche untersucht und etwas Interessantes gefunden."};

    /**
     * The ellipsis inside the question is three periods, and the French entry keeps its space
     * before the question mark.
     */
    public static final String[] portalQuestionLines = {"Is that... Portal?",
            "Это же... Портал?",
            "Est-ce que c'est... Un portail ?",
            "Ist das... Ein Portal?"};

    /**
     * Two clauses per entry that end with an exclamation mark.
     */
    public static final String[] portalSendHomeLines = {"Yes, by chance, one of them was preserved inside the bag, and with it I can send you home!",
            "Да, по случайности, один из них сохранился внутри сумки, и с его помощью я смогу отправить тебя домой!",
            "Oui, par chance, l'un d'entre eux était à l'intérieur du sac. Grâce à lui je peux te renvoyer chez toi !",
            "Ja, zufällig befand sich eines davon in der Tasche, und damit kann ich dich nach Hause schicken!"};

    /**
     * The ellipsis falls in mid-sentence, before the closing thanks.
     */
    public static final String[] thankYouLines = {"Despite so many problems that I caused you, you help me again... Thank you!",
            "Несмотря на столько проблем, что я тебе причинил, ты вновь помогаешь мне... Спасибо!",
            "Malgré tous les problèmes que je t'ai causés, tu m'aides encore... Merci !",
            "Trotz der vielen Probleme, die ich euch bereitet habe, helft ihr mir wieder... Ich danke euch!"};

    /**
     * Three clauses ending in an exclamation mark; one of the longest entries.
     */
    public static final String[] farewellSecondSelfLines = {"We saved the future, but there may still be problems that only you can solve! Goodbye, second me!",
            "Мы спасли будущее, но там еще могут появиться проблемы, решить которые сможешь лишь ты! Прощай, второй я!",
            "Nous avons sauvé le monde et le futur, mais il reste peut-être des choses que toi seul peut résoudre ! Au revoir, deuxième moi !",
            "Wir haben die Zukunft gerettet, aber es könnte immer noch Probleme geben, die nur du lösen kannst! Auf Wiedersehen, zweites Ich!"};

    /**
     * The German Mach's uses the ASCII apostrophe.
     */
    public static final String[] goodbyeLines = {"Goodbye!",
            "Прощай!",
            "Au revoir !",
            "Mach's gut!"};

    /**
     * Final copy of the plain meow text in its own array.
     */
    public static final String[] catMeowOnFarewell = {"Meow!",
            "Мяу!",
            "Miaou !",
            "Miau!"};

    /**
     * Ends in a three-period ellipsis in every language.
     */
    public static final String[] leftSadLines = {"So he left, even a little sad...",
            "Вот он и ушел, даже слегка грустно...",
            "Il est parti, je suis un peu triste...",
            "Nun ist er weg, das macht schon etwas traurig..."};

    /**
     * Same text as catMeowSighLines but a separate array object.
     */
    public static final String[] catMeowOnLeft = {"Meow...",
            "Мяу...",
            "Miaou...",
            "Miau..."};

    /**
     * Last field declared. Adding a line means adding a new four-entry array in the same English,
     * Russian, French, German order.
     */
    public static final String[] backToWorkLines = {"Already not sad, it's time for work!",
            "Все, теперь не грустно, пора за работу!",
            "Bon, fini d'être triste, c'est l'heure de travailler !",
            "Keine Zeit für Trübsal, es ist Zeit für die Arbeit!"};

}
